/*
 * Removes the linked Sber social account through the repository in a single call, with no retry.
 * The result, whether success or failure, is passed unchanged to the command's transform.
 */
package ru.evtatia.sdk.auth.passport.commands

import ru.evtatia.sdk.auth.Result
import ru.evtatia.sdk.auth.account.socialAccount.SocialAccountRepository
import ru.evtatia.sdk.auth.account.socialAccount.model.OauthServiceProvider

internal class UnbindSberIdCommandExecutor<ACTION>(
    private val socialAccountRepository: SocialAccountRepository,
) : CommandExecutor<ACTION, UnbindSberIdCommand<ACTION>> {
    override suspend fun execute(command: UnbindSberIdCommand<ACTION>): ACTION {
        val result = socialAccountRepository.deleteSocialAccount(OauthServiceProvider.SBER)
        return command.transform(result)
    }
}
