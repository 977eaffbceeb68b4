/*
 * Maps screen-analytics actions from the account-selection flow to analytics events.
 * SelectAccountBusinessLogic calls it with every state and action before it computes a transition,
 * and an event is sent only for SendAnalyticsForScreen in Content state, chosen by process type.
 */
package ru.evtatia.sdk.auth.account.select.impl

import ru.evtatia.sdk.auth.ProcessType
import ru.evtatia.sdk.auth.account.select.SelectAccount
import ru.evtatia.sdk.auth.analytics.AnalyticsLogger
import ru.evtatia.sdk.auth.analytics.LoginChoiceAccount
import ru.evtatia.sdk.auth.analytics.MigrationChoiceAccount
import ru.evtatia.sdk.auth.analytics.RegistrationChoiceAccount

internal class SelectAccountAnalyticsLogger(
    val analyticsLogger: AnalyticsLogger
) : SelectAccount.AnalyticsLogger {

    override fun invoke(state: SelectAccount.State, action: SelectAccount.Action) {
        if (state !is SelectAccount.State.Content) return
        when (action) {
            is SelectAccount.Action.SendAnalyticsForScreen -> {
                // Process types other than these three, such as PASSWORD_RECOVERY, send no event.
                when (action.processType) {
                    ProcessType.ENROLLMENT -> analyticsLogger.onNewEvent(RegistrationChoiceAccount)
                    ProcessType.LOGIN -> analyticsLogger.onNewEvent(LoginChoiceAccount)
                    ProcessType.MIGRATION -> analyticsLogger.onNewEvent(MigrationChoiceAccount)
                    else -> {}
                }
            }
            else -> {
                /*do nothing*/
            }
        }
    }
}
