/*
 * Reducer for the account-selection screen that turns each action on Content state into a
 * Transition, which keeps the state as it is and adds either a Command to run or an Effect for the
 * UI. Creating or selecting an account first checks the process expiry against server time and
 * then yields a command. Each command carries a transform from SelectAccountBusinessLogicKt that
 * maps its Result back to a success or failure Action. This reducer turns that Action into a
 * navigation or failure effect.
 */
package ru.evtatia.sdk.auth.account.select.impl

import app.transition.Transition

import app.flow2.Command

import ru.evtatia.sdk.auth.ProcessType
import ru.evtatia.sdk.auth.account.select.SelectAccount
import ru.evtatia.sdk.auth.account.select.commands.ChooseAccountCommand
import ru.evtatia.sdk.auth.account.select.commands.EnrollmentCommand
import ru.evtatia.sdk.auth.account.select.commands.EnrollmentLoginCommand
import ru.evtatia.sdk.auth.account.select.commands.PasswordRecoveryChooseAccountCommand
import ru.evtatia.sdk.auth.serverTime.ServerTimeRepository
import ru.evtatia.sdk.kassa.payments.extensions.nextWithCommand
import ru.evtatia.sdk.kassa.payments.extensions.nextWithEffect
import ru.evtatia.sdk.kassa.payments.extensions.skipTransition

internal class SelectAccountBusinessLogic(
    val serverTimeRepository: ServerTimeRepository,
    val analyticsLogger: SelectAccount.AnalyticsLogger?
) : SelectAccount.BusinessLogic {

    override operator fun invoke(
        state: SelectAccount.State,
        action: SelectAccount.Action
    ): Transition<SelectAccount.State, SelectAccount.Effect> {
        // This runs before the branches below, so the logger sees every action, even those that
        // end in skipTransition; a null logger means no events are sent.
        analyticsLogger?.invoke(state, action)
        return when (state) {
            is SelectAccount.State.Content -> {
                // SelectAccountSuccess, EnrollmentSuccess, PasswordRecoverySelectAccountSuccess
                // and ShowFailure come from command transforms and become navigation or failure
                // effects. MigrateAccount goes straight to the migration step with its expireAt
                // passed along and gets no expiry check here. Any other action,
                // SendAnalyticsForScreen included, leaves the state untouched.
                when (action) {
                    is SelectAccount.Action.CreateNewAccount -> {
                        when {
                            // isAfter is strict. With expireAt at 12:00:05 and server time at
                            // 12:00:00, the enrollment command runs, but at exactly 12:00:05 the
                            // expiry dialog is shown instead. The check uses the repository's
                            // server time, not the device clock.
                            action.expireAt.isAfter(serverTimeRepository.currentDateTime) -> nextWithCommand(
                                state,
                                EnrollmentCommand(
                                    enrollmentProcessId = action.processId,
                                    transform = ::enrollmentTransform
                                )
                            )
                            else -> {
                                // An expired process gets no command; the state is kept and the UI
                                // is only asked to show the expiry dialog.
                                nextWithEffect(
                                    state,
                                    SelectAccount.Effect.ShowExpireDialog
                                )
                            }
                        }
                    }
                    is SelectAccount.Action.SelectAccount -> {
                        when {
                            // This is the same strict expiry check as for a new account; the
                            // command it yields then depends on the selected account's process
                            // type.
                            action.expireAt.isAfter(serverTimeRepository.currentDateTime) -> nextWithCommand(
                                state,
                                chooseCommand(action.processType, action)
                            )
                            else -> nextWithEffect(
                                state,
                                SelectAccount.Effect.ShowExpireDialog
                            )
                        }
                    }
                    is SelectAccount.Action.RestartProcess -> nextWithEffect(
                        state,
                        SelectAccount.Effect.ResetProcess
                    )
                    is SelectAccount.Action.SelectAccountSuccess -> nextWithEffect(
                        state,
                        SelectAccount.Effect.ShowLoginStep(action.loginProcess)
                    )
                    is SelectAccount.Action.EnrollmentSuccess -> nextWithEffect(
                        state,
                        SelectAccount.Effect.ShowEnrollmentStep(action.enrollmentProcess)
                    )
                    is SelectAccount.Action.ShowFailure -> nextWithEffect(
                        state,
                        SelectAccount.Effect.ShowFailure(action.failure)
                    )
                    is SelectAccount.Action.MigrateAccount -> nextWithEffect(
                        state,
                        SelectAccount.Effect.ShowMigrationStep(
                            action.uid,
                            action.processType,
                            action.processId,
                            action.expireAt
                        )
                    )
                    is SelectAccount.Action.PasswordRecoverySelectAccountSuccess -> nextWithEffect(
                        state,
                        SelectAccount.Effect.ShowPasswordRecoveryStep(action.passwordRecoveryProcess)
                    )
                    else -> skipTransition(state)
                }
            }
        }
    }

    /**
     * Picks the server request for choosing an existing account. LOGIN and PASSWORD_RECOVERY each
     * have their own choose-account command. ENROLLMENT logs into the chosen account through
     * EnrollmentLoginCommand, whose loginTransform also yields SelectAccountSuccess, so it ends on
     * the login step. Any other type, such as MIGRATION, throws IllegalArgumentException out of
     * invoke.
     */
    private fun chooseCommand(
        processType: ProcessType,
        action: SelectAccount.Action.SelectAccount
    ): Command = when (processType) {
        ProcessType.LOGIN -> {
            ChooseAccountCommand(
                uid = action.uid,
                processId = action.processId,
                transform = ::chooseAccountTransform
            )
        }
        ProcessType.ENROLLMENT -> {
            EnrollmentLoginCommand(
                uid = action.uid,
                processId = action.processId,
                transform = ::loginTransform
            )
        }

        ProcessType.PASSWORD_RECOVERY -> {
            PasswordRecoveryChooseAccountCommand(
                uid = action.uid,
                processId = action.processId,
                transform = ::passwordRecoveryChooseAccountTransform
            )
        }

        else -> throw IllegalArgumentException("no command for process $this")
    }
}
