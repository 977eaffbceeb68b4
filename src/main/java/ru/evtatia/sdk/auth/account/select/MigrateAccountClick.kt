/*
 * Callback that takes a uid and sends a MigrateAccount action to the fragment's view model. It
 * adds getLastLogin as processType, plus processId and expireAt.
 */
package ru.evtatia.sdk.auth.account.select

internal class MigrateAccountClick(
    val fragment: SelectAccountFragment
) : (String) -> Unit {

    override fun invoke(it: String) {
        fragment.getViewModel().handleAction(
            SelectAccount.Action.MigrateAccount(
                uid = it,
                processType = fragment.getLastLogin(),
                processId = fragment.processId,
                expireAt = fragment.expireAt
            )
        )
    }
}
