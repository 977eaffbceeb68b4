package ru.evtatia.sdk.auth.account.socialAccount

import ru.evtatia.sdk.auth.Result
import ru.evtatia.sdk.auth.account.socialAccount.method.ConnectSocialAccountResponse
import ru.evtatia.sdk.auth.account.socialAccount.method.SocialAccountSberRequest
import ru.evtatia.sdk.auth.account.socialAccount.model.OauthServiceProvider

/**
 * Binds a social account (Sber ID) to the signed-in account, or removes one.
 */
internal interface SocialAccountRepository {
    suspend fun socialAccount(request: SocialAccountSberRequest): Result<ConnectSocialAccountResponse>

    suspend fun deleteSocialAccount(provider: OauthServiceProvider): Result<Unit>
}
