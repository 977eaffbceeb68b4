/*
 * Declares the contract of a small state machine for a flow that opens an external app and then
 * waits for a deep link back. It has three states, five actions and three effects. A BusinessLogic
 * maps the current State and an incoming Action to a Transition. AnalyticsLogger receives a
 * state/action pair, and CommandProcessor runs a Command as a suspending call. The singleton
 * objects override toString so they print their simple class name, while the Uri-carrying classes
 * get toString from being data classes.
 */
package ru.evtatia.sdk.auth.openSbol

import android.net.Uri
import app.flow2.Command
import app.transition.Transition

internal object OpenSbol {
    sealed class State {
        object Empty : State() {
            override fun toString(): String {
                return Empty::class.java.simpleName
            }
        }
        object OpenSbolDialog : State() {
            override fun toString(): String {
                return OpenSbolDialog::class.java.simpleName
            }
        }
        object Waiting : State() {
            override fun toString(): String {
                return Waiting::class.java.simpleName
            }
        }
    }

    sealed class Action {
        object Open : Action() {
            override fun toString(): String {
                return Open::class.java.simpleName
            }
        }
        object Cancel : Action() {
            override fun toString(): String {
                return Cancel::class.java.simpleName
            }
        }
        object WaitForDeeplink : Action() {
            override fun toString(): String {
                return WaitForDeeplink::class.java.simpleName
            }
        }
        object ShowDialog : Action() {
            override fun toString(): String {
                return ShowDialog::class.java.simpleName
            }
        }
        /**
         * The only action with a payload: the Uri handed to the activity by a new intent.
         */
        data class DeeplinkReceived(val data: Uri) : Action()
    }

    sealed class Effect {
        object Open : Effect() {
            override fun toString(): String {
                return Open::class.java.simpleName
            }
        }
        object Finish : Effect() {
            override fun toString(): String {
                return Finish::class.java.simpleName
            }
        }
        data class FinishWithData(val data: Uri) : Effect()
    }

    /**
     * Because this extends a function type, an implementation is called directly as logic(state,
     * action). The Transition's type arguments are left open.
     */
    interface BusinessLogic : (State, Action) -> Transition<*, *>

    interface AnalyticsLogger {
        operator fun invoke(state: State, action: Action)
    }

    interface CommandProcessor {
        /**
         * Returns Any, so callers must cast the result to what the command produces.
         */
        suspend operator fun invoke(command: Command): Any
    }

}
