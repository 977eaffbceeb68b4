/*
 * Makes SocialAccountApi's calls with a Bearer header built from the stored token. Each Retrofit
 * response is read by parseResponse inside execute, which yields the Result.
 */
package ru.evtatia.sdk.auth.account.socialAccount

import ru.evtatia.sdk.auth.Result
import ru.evtatia.sdk.auth.account.socialAccount.method.ConnectSocialAccountResponse
import ru.evtatia.sdk.auth.account.socialAccount.method.SocialAccountSberRequest
import ru.evtatia.sdk.auth.account.socialAccount.model.OauthServiceProvider
import ru.evtatia.sdk.auth.execute
import ru.evtatia.sdk.auth.parseResponse

/** Social accounts of the account signed in with [token], over [api]. */
internal class SocialAccountRepositoryImpl(
    val api: SocialAccountApi,
    private val token: String
) : SocialAccountRepository {

    /**
     * The header is rebuilt from the same token on each call, and Retrofit's Gson converter sends
     * the request as the JSON body.
     */
    override suspend fun socialAccount(request: SocialAccountSberRequest): Result<ConnectSocialAccountResponse> =
        execute { api.socialAccount(prepareAuthorizationHeader(), request).parseResponse() }

    /**
     * The Result<Unit> says only whether the removal succeeded or failed.
     */
    override suspend fun deleteSocialAccount(provider: OauthServiceProvider): Result<Unit> =
        execute { api.deleteSocialAccount(prepareAuthorizationHeader(), provider).parseResponse() }

    /** For example, "abc" becomes "Bearer abc". */
    fun prepareAuthorizationHeader() = "Bearer $token"
}
