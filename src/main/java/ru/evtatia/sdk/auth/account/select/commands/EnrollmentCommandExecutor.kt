/*
 * Runs an EnrollmentCommand by asking for an account suggestion under its enrollment process id.
 * Each still-processing error triggers another call, and the last result goes through the
 * command's transform.
 */
package ru.evtatia.sdk.auth.account.select.commands

import kotlinx.coroutines.delay
import ru.evtatia.sdk.auth.Result
import ru.evtatia.sdk.auth.enrollment.EnrollmentRepository
import ru.evtatia.sdk.auth.enrollment.method.EnrollmentSuggestAccountContinueErrorResponse
import ru.evtatia.sdk.auth.model.ErrorProcessingRequest
import ru.evtatia.sdk.auth.model.TechnicalFailure

internal class EnrollmentCommandExecutor<ACTION : Any?>(private val enrollmentApiRepository: EnrollmentRepository) :
    CommandExecutor<ACTION, EnrollmentCommand<ACTION>> {

    override suspend fun execute(command: EnrollmentCommand<ACTION>): ACTION {
        var attempt = 1
        while (attempt <= 5) {
            // Passes 1 to 4 may retry; on pass 5 the check below returns even a still-processing
            // error.
            val current = attempt++
            val result = enrollmentApiRepository.suggestAccount(command.enrollmentProcessId)
            val error = (result.value() as? EnrollmentSuggestAccountContinueErrorResponse)?.error

            // Retry only while the server is still processing the request, at most 5 attempts
            if (error !is ErrorProcessingRequest || current >= 5) {
                // A still-processing error on the fifth pass reaches transform unchanged, not as a
                // failure.
                return command.transform(result)
            }

            // A null retryAfter gives a zero delay, so the next call follows immediately.
            delay(error.retryAfter?.toLong() ?: 0L)
        }

        return command.transform(Result.Fail(TechnicalFailure()))
    }
}
