/*
 * Holds the actions of the login identifier-entry step and the contract of its command processor.
 */
package ru.evtatia.sdk.auth.login

import app.flow2.Command
import ru.evtatia.sdk.auth.login.model.LoginProcess
import ru.evtatia.sdk.auth.model.Failure

/** Contract of the identifier-entry step of login. */
object LoginEnter {
    /**
     * The step's outcome: either the next process or a failure.
     */
    sealed class Action {
        data class EnterIdentifierSuccess(val process: LoginProcess) : Action()
        data class LoginEnterFailure(val failure: Failure) : Action()
    }

    interface CommandProcessor {
        /**
         * Returns Any?, so callers must cast the result themselves.
         */
        suspend operator fun invoke(command: Command): Any?
    }
}
