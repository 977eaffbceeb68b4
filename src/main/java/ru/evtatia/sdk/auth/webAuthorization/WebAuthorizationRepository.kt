/*
 * Public contract turning a token and target URL into a Result carrying a landing URL string.
 */
package ru.evtatia.sdk.auth.webAuthorization

import ru.evtatia.sdk.auth.Result

interface WebAuthorizationRepository {
    suspend fun getLandingUrl(token: String, targetUrl: String): Result<String>
}
