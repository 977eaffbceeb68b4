/*
 * Sends the entered identifier to the login repository and repeats the call while the reply is an
 * error response carrying ErrorProcessingRequest, pausing between tries. It then hands the last
 * result to the command's transform.
 */
package ru.evtatia.sdk.auth.login.commands

import kotlinx.coroutines.delay
import ru.evtatia.sdk.auth.Result
import ru.evtatia.sdk.auth.login.LoginRepository
import ru.evtatia.sdk.auth.login.method.LoginEnterIdentifierErrorResponse
import ru.evtatia.sdk.auth.login.method.LoginEnterIdentifierRequest
import ru.evtatia.sdk.auth.model.ErrorProcessingRequest
import ru.evtatia.sdk.auth.model.TechnicalFailure

internal class EnterIdentifierCommandExecutor<ACTION>(
    private val loginRepository: LoginRepository
) : CommandExecutor<ACTION, EnterIdentifierCommand<ACTION>> {

    override suspend fun execute(command: EnterIdentifierCommand<ACTION>): ACTION {
        // Up to five attempts while the server reports that the request is still being processed
        var index = 1
        while (index <= 5) {
            val attempt = index++
            val result = loginRepository.enterIdentifier(
                processId = command.processId,
                request = LoginEnterIdentifierRequest(
                    value = command.value
                )
            )
            val error = (result.value() as? LoginEnterIdentifierErrorResponse)?.error
            // Any other outcome returns at once, and on attempt 5 even a processing error is
            // passed on, so the repository is called at most five times.
            if (error !is ErrorProcessingRequest || attempt >= 5) {
                return command.transform.invoke(result)
            }
            // retryAfter is passed to delay as milliseconds, so 300 waits 0.3 s; null means retry
            // immediately.
            delay((error.retryAfter ?: 0).toLong())
        }
        return command.transform.invoke(Result.Fail(TechnicalFailure()))
    }
}
