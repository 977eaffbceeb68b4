/*
 * Runs a ChooseAccountCommand by sending the command's uid as a choose-account request under its
 * process id. It repeats the call while the server answers with a still-processing error, then
 * passes the last result through the command's transform.
 */
package ru.evtatia.sdk.auth.account.select.commands

import kotlinx.coroutines.delay
import ru.evtatia.sdk.auth.Result
import ru.evtatia.sdk.auth.login.LoginRepository
import ru.evtatia.sdk.auth.login.method.LoginChooseAccountErrorResponse
import ru.evtatia.sdk.auth.login.method.LoginChooseAccountRequest
import ru.evtatia.sdk.auth.model.ErrorProcessingRequest
import ru.evtatia.sdk.auth.model.TechnicalFailure

internal class ChooseAccountCommandExecutor<ACTION : Any?>(private val loginApiRepository: LoginRepository) :
    CommandExecutor<ACTION, ChooseAccountCommand<ACTION>> {

    override suspend fun execute(command: ChooseAccountCommand<ACTION>): ACTION {
        var attempt = 1
        while (attempt <= 5) {
            // Post-increment keeps this pass's number, so the first pass sees 1 while attempt is
            // already 2.
            val current = attempt++
            val request = LoginChooseAccountRequest(command.uid)
            val result = loginApiRepository.chooseAccount(command.processId, request)
            // A success or another response type gives null here, and null is not
            // ErrorProcessingRequest, so the call returns at once.
            val error = (result.value() as? LoginChooseAccountErrorResponse)?.error

            // Retry only while the server is still processing the request, at most 5 attempts
            if (error !is ErrorProcessingRequest || current >= 5) {
                return command.transform(result)
            }

            // retryAfter goes to delay as milliseconds; when it is missing the retry starts at
            // once.
            delay(error.retryAfter?.toLong() ?: 0L)
        }

        return command.transform(Result.Fail(TechnicalFailure()))
    }
}
