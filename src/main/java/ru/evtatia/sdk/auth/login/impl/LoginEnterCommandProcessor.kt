/*
 * Routes commands that reach LoginEnter.CommandProcessor. Only EnterIdentifierCommand is handled:
 * it goes to the injected executor, and its result is returned.
 */
package ru.evtatia.sdk.auth.login.impl

import app.flow2.Command

import ru.evtatia.sdk.auth.login.LoginEnter
import ru.evtatia.sdk.auth.login.commands.CommandExecutor
import ru.evtatia.sdk.auth.login.commands.EnterIdentifierCommand

internal class LoginEnterCommandProcessor(
    private val enterIdentifierCommandExecutor: CommandExecutor<LoginEnter.Action, EnterIdentifierCommand<LoginEnter.Action>>
) : LoginEnter.CommandProcessor {

    /**
     * The star-projected check cannot confirm the type argument, so the cast relies on callers
     * sending Action-typed commands.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(command: Command): Any? {
        // Any other command type throws IllegalStateException through error().
        return when (command) {
            is EnterIdentifierCommand<*> -> enterIdentifierCommandExecutor.execute(command as EnterIdentifierCommand<LoginEnter.Action>)
            else -> error("can't execute command $command")
        }
    }

}
