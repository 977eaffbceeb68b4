/*
 * Carries an identifier value and a process id, plus a transform that turns the identifier call's
 * result into an action.
 */
package ru.evtatia.sdk.auth.login.commands

import app.flow2.Command
import ru.evtatia.sdk.auth.Result
import ru.evtatia.sdk.auth.login.method.LoginEnterIdentifierResponse
import ru.evtatia.sdk.auth.model.TechnicalFailure

internal class EnterIdentifierCommand<ACTION>(
    val value: String,
    val processId: String,
    override val transform: (Result<LoginEnterIdentifierResponse>) -> ACTION
) : Command
