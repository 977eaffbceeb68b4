package ru.evtatia.sdk.auth.account.select.commands

import app.flow2.Command

/**
 * Runs one command type and returns the ACTION that its result maps to.
 */
internal interface CommandExecutor<ACTION : Any?, COMMAND : Command> {

    /**
     * Executor for command [COMMAND]
     *
     * @param command executable command
     */
    suspend fun execute(command: COMMAND): ACTION
}
