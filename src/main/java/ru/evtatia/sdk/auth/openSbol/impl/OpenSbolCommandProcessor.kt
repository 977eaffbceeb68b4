/*
 * Rejects every command it receives by throwing IllegalStateException with the command in the
 * message.
 */
package ru.evtatia.sdk.auth.openSbol.impl

import app.flow2.Command

import ru.evtatia.sdk.auth.openSbol.OpenSbol

internal class OpenSbolCommandProcessor : OpenSbol.CommandProcessor {
    override suspend fun invoke(command: Command): Any {
        error("can't execute command $command")
    }
}
