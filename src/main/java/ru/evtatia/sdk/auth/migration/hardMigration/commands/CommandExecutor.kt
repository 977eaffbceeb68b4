/*
 * Declares the contract for asynchronously turning a command into an action.
 */
package ru.evtatia.sdk.auth.migration.hardMigration.commands

import app.flow2.Command

interface CommandExecutor<ACTION, COMMAND : Command> {

    suspend fun execute(command: COMMAND): ACTION
}
