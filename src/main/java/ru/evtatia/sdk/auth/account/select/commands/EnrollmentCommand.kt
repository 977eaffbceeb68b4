package ru.evtatia.sdk.auth.account.select.commands

import app.flow2.Command
import functions.Callback1
import ru.evtatia.sdk.auth.Result

/**
 * Carries enrollment process enrollmentProcessId for suggestAccount; transform maps the outcome to
 * an ACTION.
 */
internal class EnrollmentCommand<ACTION : Any?>(
    val enrollmentProcessId: String,
    override val transform: Callback1<Result<*>, ACTION>,
) : Command
