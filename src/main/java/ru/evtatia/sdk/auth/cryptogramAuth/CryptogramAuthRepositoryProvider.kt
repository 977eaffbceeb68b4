/*
 * Builds a ready-to-use cryptogram repository from an Android context and the client app
 * parameters. One API client is created and shared by the core API, which feeds server time, and
 * the cryptogram API. The token lambda runs on each request. It passes a new ApiKeyProviderImpl,
 * the client params and the shared server time repository to TokenUtils.
 */
package ru.evtatia.sdk.auth.cryptogramAuth

import android.content.Context
import ru.evtatia.sdk.auth.ClientAppParams
import ru.evtatia.sdk.auth.TokenUtils
import ru.evtatia.sdk.auth.core.CoreApiRepositoryImpl
import ru.evtatia.sdk.auth.core.coreApi
import ru.evtatia.sdk.auth.crypt.ApiKeyProviderImpl
import ru.evtatia.sdk.auth.serverTime.ServerTimeRepositoryImpl
import ru.evtatia.sdk.auth.createApiClient

object CryptogramAuthRepositoryProvider {

    fun create(
        context: Context,
        clientAppParams: ClientAppParams,
        baseUrl: String? = null,
        isDebugMode: Boolean,
        applicationUserAgent: String? = null
    ): CryptogramAuthRepository {

        // baseUrl and applicationUserAgent may be null and are passed unchanged to
        // createApiClient.
        val client = createApiClient(context, baseUrl, isDebugMode, applicationUserAgent)

        // Built once and captured by the lambda below, so every header generation reuses this one
        // instance.
        val serverTimeRepository = ServerTimeRepositoryImpl(CoreApiRepositoryImpl(client.coreApi))

        // Builds a fresh Authorization header value for every request
        val tokenHeaderProvider: () -> String = {
            TokenUtils.generateTokenHeader(
                ApiKeyProviderImpl(isDebugMode),
                clientAppParams,
                serverTimeRepository
            )
        }

        // The lambda, not a token string, is handed over, so the header is built per call.
        return CryptogramAuthRepositoryImpl(client.cryptogramAuthApi, tokenHeaderProvider)
    }
}
