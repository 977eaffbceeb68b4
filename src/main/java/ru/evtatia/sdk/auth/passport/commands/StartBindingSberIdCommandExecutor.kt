/*
 * Asks the repository to connect a Sber social account and retries while the server answers with a
 * still-processing error. Any other result, success or failure, goes straight to the command's
 * transform. When the retries run out, a TechnicalFailure is reported instead.
 */
package ru.evtatia.sdk.auth.passport.commands

import kotlinx.coroutines.delay

import ru.evtatia.sdk.auth.ClientAppParams
import ru.evtatia.sdk.auth.Result
import ru.evtatia.sdk.auth.account.socialAccount.SocialAccountRepository
import ru.evtatia.sdk.auth.account.socialAccount.method.ConnectSocialAccountErrorResponse
import ru.evtatia.sdk.auth.account.socialAccount.method.SocialAccountSberRequest
import ru.evtatia.sdk.auth.model.ErrorProcessingRequest
import ru.evtatia.sdk.auth.model.TechnicalFailure

internal class StartBindingSberIdCommandExecutor<ACTION>(
    val socialAccountRepository: SocialAccountRepository,
    val applicationId: String,
    val clientAppParams: ClientAppParams
) : CommandExecutor<ACTION, StartBindingSberIdCommand<ACTION>> {
    override suspend fun execute(command: StartBindingSberIdCommand<ACTION>): ACTION {
        val maxRetriesCount = 5

        val request = SocialAccountSberRequest(
            instanceId = applicationId,
            returnUrlParam = clientAppParams.clientId
        )
        // The count is raised before each request and the loop runs while it is at most 5, so
        // requests go out at counts 2 through 6: five attempts in all.
        var count = 1
        // Repeat the request while the server reports it is still processing; give up after the retry limit
        do {
            count++
            val result = socialAccountRepository.socialAccount(request)
            val errorRequestAfter =
                (result.value() as? ConnectSocialAccountErrorResponse)
                    ?.error as? ErrorProcessingRequest

            if (errorRequestAfter == null) {
                return command.transform(result)
            }
            // delay takes milliseconds, so retryAfter is read as milliseconds. When it is absent,
            // the next attempt starts without waiting.
            delay(errorRequestAfter.retryAfter?.toLong() ?: 0)
        } while (count <= maxRetriesCount)

        return command.transform(Result.Fail(TechnicalFailure()))
    }
}
