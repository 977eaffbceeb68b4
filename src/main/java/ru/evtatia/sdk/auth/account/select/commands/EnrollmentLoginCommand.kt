package ru.evtatia.sdk.auth.account.select.commands

import app.flow2.Command
import functions.Callback1
import ru.evtatia.sdk.auth.Result

/**
 * Carries uid and processId for an enrollment login; transform maps the outcome.
 */
internal class EnrollmentLoginCommand<ACTION : Any?>(
    val uid: String,
    val processId: String,
    override val transform: Callback1<Result<*>, ACTION>,
) : Command
