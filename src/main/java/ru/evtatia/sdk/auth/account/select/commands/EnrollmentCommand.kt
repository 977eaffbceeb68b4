/*
 * Holds the enrollment process id for suggesting an account, with a transform mapping that call's
 * result to an action.
 */
package ru.evtatia.sdk.auth.account.select.commands

import app.flow2.Command
import ru.evtatia.sdk.auth.enrollment.method.EnrollmentSuggestAccountContinueResponse
import ru.evtatia.sdk.auth.Result

internal class EnrollmentCommand<ACTION : Any?>(
    val enrollmentProcessId: String,
    override val transform: (Result<EnrollmentSuggestAccountContinueResponse>) -> ACTION,
) : Command
