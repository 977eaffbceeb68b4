/*
 * Sends the enrollment suggested-account continuation with a freshly signed Authorization header
 * and returns the parsed answer inside Result.
 */
package ru.evtatia.sdk.auth.enrollment

import ru.evtatia.sdk.auth.ClientAppParams
import ru.evtatia.sdk.auth.Result
import ru.evtatia.sdk.auth.TokenUtils
import ru.evtatia.sdk.auth.crypt.ApiKeyProviderImpl
import ru.evtatia.sdk.auth.enrollment.method.EnrollmentSuggestAccountContinueResponse
import ru.evtatia.sdk.auth.execute
import ru.evtatia.sdk.auth.parseResponse
import ru.evtatia.sdk.auth.serverTime.ServerTimeRepository

/** Enrollment steps over [api]; tokenProvider signs the Authorization value anew for every call (TokenUtils). */
internal class EnrollmentRepositoryImpl(
    val api: EnrollmentApi,
    clientAppParams: ClientAppParams,
    serverTimeRepository: ServerTimeRepository,
    isDebugMode: Boolean
) : EnrollmentRepository {
    /**
     * A lambda rather than a stored string: it runs inside each request, so a new
     * ApiKeyProviderImpl and server-time lookup happen once per call rather than once per
     * repository.
     */
    val tokenProvider: () -> String = {
        TokenUtils.generateTokenHeader(ApiKeyProviderImpl(isDebugMode), clientAppParams, serverTimeRepository)
    }

    /**
     * processId goes into the URL path, and the request has no body.
     */
    override suspend fun suggestAccount(processId: String): Result<EnrollmentSuggestAccountContinueResponse> =
        execute { api.suggestAccountContinue(tokenProvider(), processId).parseResponse() }
}
