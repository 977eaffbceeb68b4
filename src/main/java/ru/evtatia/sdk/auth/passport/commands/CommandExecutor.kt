package ru.evtatia.sdk.auth.passport.commands

import app.flow2.Command

internal interface CommandExecutor<ACTION, COMMAND : Command> {
    /**
     * Runs one command and returns the ACTION its outcome maps to.
     */
    suspend fun execute(command: COMMAND): ACTION
}
