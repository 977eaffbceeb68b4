package ru.evtatia.sdk.auth.account.select

import java.time.OffsetDateTime
import ru.evtatia.sdk.auth.ProcessType

/**
 * Stand-in for the account-choice screen, which is not in the tree: only what its click handlers
 * read. getLastLogin() is the type of the process that led here, sent as the action's processType.
 */
internal class SelectAccountFragment(
    val processId: String,
    val expireAt: OffsetDateTime,
    private val processType: ProcessType,
    private val viewModel: ViewModel
) {
    fun interface ViewModel {
        fun handleAction(action: SelectAccount.Action)
    }

    fun getViewModel(): ViewModel = viewModel

    fun getLastLogin(): ProcessType = processType
}
