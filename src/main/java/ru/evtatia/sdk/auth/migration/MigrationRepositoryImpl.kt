/*
 * Sends migration start requests with a newly signed Authorization header and returns the parsed
 * answer wrapped in Result.
 */
package ru.evtatia.sdk.auth.migration

import ru.evtatia.sdk.auth.ClientAppParams
import ru.evtatia.sdk.auth.Result
import ru.evtatia.sdk.auth.TokenUtils
import ru.evtatia.sdk.auth.crypt.ApiKeyProviderImpl
import ru.evtatia.sdk.auth.execute
import ru.evtatia.sdk.auth.migration.method.MigrationRequest
import ru.evtatia.sdk.auth.migration.method.MigrationResponse
import ru.evtatia.sdk.auth.parseResponse
import ru.evtatia.sdk.auth.serverTime.ServerTimeRepository

/** Starts migrations over [api]; tokenProvider signs the Authorization value anew for every call (TokenUtils). */
internal class MigrationRepositoryImpl(
    val api: MigrationApi,
    clientAppParams: ClientAppParams,
    serverTimeRepository: ServerTimeRepository,
    isDebugMode: Boolean
) : MigrationRepository {
    /**
     * Runs per call, so each migration request carries its own header built with a fresh
     * ApiKeyProviderImpl.
     */
    val tokenProvider: () -> String = {
        TokenUtils.generateTokenHeader(ApiKeyProviderImpl(isDebugMode), clientAppParams, serverTimeRepository)
    }

    /**
     * The request is written as the body, and the header is computed just before the call goes
     * out.
     */
    override suspend fun migration(request: MigrationRequest): Result<MigrationResponse> =
        execute { api.migration(tokenProvider(), request).parseResponse() }
}
