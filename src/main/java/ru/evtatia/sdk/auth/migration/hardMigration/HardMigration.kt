/*
 * Defines the hard-migration screen as a state machine. BusinessLogic maps the current State and
 * an Action to a Transition carrying the next State and its Effects, and AnalyticsLogger receives
 * the same pair. The screen has only one state shape, Content.
 */
package ru.evtatia.sdk.auth.migration.hardMigration

import app.transition.Transition
import java.time.OffsetDateTime
import ru.evtatia.sdk.auth.ProcessType
import ru.evtatia.sdk.auth.migration.model.MigrationProcess
import ru.evtatia.sdk.auth.model.Failure

/**
 * State, actions, effects and handler contracts for the hard migration screen.
 */
object HardMigration {

    sealed class State {
        /**
         * inProgress defaults to false.
         */
        data class Content(val inProgress: Boolean = false) : State()
    }

    /**
     * Confirm starts the migration of account uid; its command's result comes back as
     * MigrationSuccess or ShowFailure.
     */
    sealed class Action {
        /**
         * Carries the process id, the account uid, the process type and the expiry time.
         */
        data class Confirm(
            val expireAt: OffsetDateTime,
            val processType: ProcessType,
            val uid: String,
            val processId: String,
        ) : Action()
        data class MigrationSuccess(val migrationProcess: MigrationProcess) : Action()
        data class ShowFailure(val failure: Failure) : Action()
        /**
         * RestartProcess carries no data.
         */
        data object RestartProcess : Action()
    }

    sealed class Effect {
        /**
         * Moves on to the migration process's next step.
         */
        data class ShowNextStep(val process: MigrationProcess) : Effect()
        data class ShowFailure(val failure: Failure) : Effect()
        data object ResetProcess : Effect()
        /**
         * Carries no data; BusinessLogic decides when it is emitted.
         */
        data object ShowExpireDialog : Effect()
    }

    interface BusinessLogic : (State, Action) -> Transition<State, Effect> {
        /**
         * Returns the transition; any side effects are expressed as Effect values inside it.
         */
        override operator fun invoke(state: State, action: Action): Transition<State, Effect>
    }

    interface AnalyticsLogger {
        /**
         * Returns nothing; it only receives the state and the action.
         */
        operator fun invoke(state: State, action: Action)
    }
}
