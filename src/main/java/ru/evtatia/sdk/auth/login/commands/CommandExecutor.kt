/*
 * Contract for running one command and producing the resulting action.
 */
package ru.evtatia.sdk.auth.login.commands

import app.flow2.Command

interface CommandExecutor<ACTION, COMMAND : Command> {

    suspend fun execute(command: COMMAND): ACTION
}
