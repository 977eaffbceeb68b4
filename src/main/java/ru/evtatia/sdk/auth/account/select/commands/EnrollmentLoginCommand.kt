/*
 * Holds the uid and process id for an enrollment login, with a transform from the login result to
 * an action.
 */
package ru.evtatia.sdk.auth.account.select.commands

import app.flow2.Command
import ru.evtatia.sdk.auth.login.method.LoginResponse
import ru.evtatia.sdk.auth.Result

internal class EnrollmentLoginCommand<ACTION : Any?>(
    val uid: String,
    val processId: String,
    override val transform: (Result<LoginResponse>) -> ACTION,
) : Command
