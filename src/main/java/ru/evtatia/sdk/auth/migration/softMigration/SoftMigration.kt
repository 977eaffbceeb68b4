/*
 * Defines the contract of the soft migration flow: two states, the actions that drive it and the
 * effects it emits. BusinessLogic maps a State and an Action to a Transition typed over State and
 * Effect, CommandProcessor runs a Command in a coroutine, and AnalyticsLogger receives a state and
 * action pair.
 */
package ru.evtatia.sdk.auth.migration.softMigration

import app.transition.Transition

import app.flow2.Command

import ru.evtatia.sdk.auth.migration.model.MigrationProcess
import ru.evtatia.sdk.auth.model.Failure

internal object SoftMigration {

    sealed class State {
        data object Progress : State()
        data object Content : State()
    }

    sealed class Action {
        data object StartMigration : Action()
        data class SoftMigrationSuccess(val process: MigrationProcess) : Action()
        data class SoftMigrationFailure(val failure: Failure) : Action()
    }

    sealed class Effect {
        data class ShowNextStep(val process: MigrationProcess) : Effect()
        data class ShowFailure(val failure: Failure) : Effect()
    }

    internal interface CommandProcessor {
        suspend operator fun invoke(command: Command): Unit?
    }

    /**
     * Extending the function type lets an implementation be passed wherever a plain (State,
     * Action) -> Transition function is expected.
     */
    internal interface BusinessLogic : (State, Action) -> Transition<State, Effect> {
        override operator fun invoke(state: State, action: Action): Transition<State, Effect>
    }

    internal interface AnalyticsLogger {
        operator fun invoke(state: State, action: Action)
    }
}
