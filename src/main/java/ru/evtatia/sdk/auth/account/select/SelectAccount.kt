/*
 * The account-choice step is declared only as types. BusinessLogic maps the current State and an
 * Action to a Transition of State and Effect. CommandProcessor runs a Command and answers with one
 * Action. AnalyticsLogger sees each State and Action pair. Content is the only state, so the
 * step's changes travel in actions and effects.
 */
package ru.evtatia.sdk.auth.account.select

import app.flow2.Command
import app.transition.Transition
import java.time.OffsetDateTime
import ru.evtatia.sdk.auth.ProcessType
import ru.evtatia.sdk.auth.enrollment.model.EnrollmentProcess
import ru.evtatia.sdk.auth.login.model.LoginProcess
import ru.evtatia.sdk.auth.model.Failure
import ru.evtatia.sdk.auth.passwordRecovery.model.PasswordRecoveryProcess

/**
 * Contract of the account-choice step: its state, actions, effects and handlers.
 */
object SelectAccount {
    sealed class State {
        data object Content : State()
    }

    sealed class Action {
        /**
         * Unlike SelectAccount and MigrateAccount, it carries no uid or process type, only the
         * process id and its expiry time.
         */
        data class CreateNewAccount(val processId: String, val expireAt: OffsetDateTime) : Action()
        data class SelectAccount(val uid: String, val processType: ProcessType, val processId: String, val expireAt: OffsetDateTime) : Action()
        data class MigrateAccount(val uid: String, val processType: ProcessType, val processId: String, val expireAt: OffsetDateTime) : Action()
        data object RestartProcess : Action()
        /**
         * These three carry the next step's process; the effects ShowLoginStep, ShowEnrollmentStep
         * and ShowPasswordRecoveryStep take the same types.
         */
        data class SelectAccountSuccess(val loginProcess: LoginProcess) : Action()
        data class EnrollmentSuccess(val enrollmentProcess: EnrollmentProcess) : Action()
        data class PasswordRecoverySelectAccountSuccess(val passwordRecoveryProcess: PasswordRecoveryProcess) : Action()
        data class ShowFailure(val failure: Failure) : Action()
        data class SendAnalyticsForScreen(val processType: ProcessType) : Action()
    }

    sealed class Effect {
        data object ShowExpireDialog : Effect()
        data object ResetProcess : Effect()
        data class ShowLoginStep(val process: LoginProcess) : Effect()
        data class ShowEnrollmentStep(val process: EnrollmentProcess) : Effect()
        data class ShowPasswordRecoveryStep(val process: PasswordRecoveryProcess) : Effect()
        data class ShowFailure(val failure: Failure) : Effect()
        /**
         * It has the same four fields as the MigrateAccount action, so that action's values can
         * pass on unchanged.
         */
        data class ShowMigrationStep(val uid: String, val processType: ProcessType, val processId: String, val expireAt: OffsetDateTime) : Effect()
    }

    interface BusinessLogic : (State, Action) -> Transition<State, Effect> {
        override operator fun invoke(state: State, action: Action): Transition<State, Effect>
    }

    interface CommandProcessor {
        /**
         * Being suspend, it can run only inside a coroutine.
         */
        suspend operator fun invoke(command: Command): Action
    }

    interface AnalyticsLogger {
        operator fun invoke(state: State, action: Action)
    }
}
