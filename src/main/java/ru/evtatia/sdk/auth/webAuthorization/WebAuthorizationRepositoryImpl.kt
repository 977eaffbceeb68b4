/*
 * Builds a bearer Authorization header from the token, posts the target URL through
 * WebAuthorizationApi, and reduces the parsed response to its landing URL, all inside execute.
 */
package ru.evtatia.sdk.auth.webAuthorization

import ru.evtatia.sdk.auth.Result
import ru.evtatia.sdk.auth.execute
import ru.evtatia.sdk.auth.parseResponse
import ru.evtatia.sdk.auth.webAuthorization.method.WebAuthorizationRequest
import ru.evtatia.sdk.auth.webAuthorization.method.WebAuthorizationResponse

internal class WebAuthorizationRepositoryImpl(
    private val api: WebAuthorizationApi
) : WebAuthorizationRepository {

    override suspend fun getLandingUrl(token: String, targetUrl: String): Result<String> = execute {
        val authorizationToken = prepareAuthorizationHeader(token)
        val request = WebAuthorizationRequest(targetUrl = targetUrl)

        // parseResponse turns the raw Retrofit response into a Result; success keeps only
        // landingUrl, while failure rewraps the same fail value because the Result's value type
        // changes from the response to String.
        when (val result = api.webAuthorization(authorizationToken, request).parseResponse<WebAuthorizationResponse>()) {
            is Result.Success -> Result.Success(result.value.landingUrl)
            is Result.Fail -> Result.Fail(result.value)
        }
    }

    /**
     * Example: token "abc" becomes "Bearer abc", so callers must pass the token without that
     * prefix or it appears twice.
     */
    private fun prepareAuthorizationHeader(token: String) = "Bearer $token"
}
