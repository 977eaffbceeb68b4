package ru.evtatia.sdk.auth.webAuthorization

import android.content.Context

import ru.evtatia.sdk.auth.createApiClient

object WebAuthorizationRepositoryProvider {
    /**
     * Create instance of [WebAuthorizationRepository]
     *
     * @param context An application context
     * @param baseUrl Optional default null
     * @param isDebugMode Enable debug mode
     * @param applicationUserAgent Optional default null. Set user-agent to request headers
     * @return [WebAuthorizationRepository]
     */
    fun create(
        context: Context,
        baseUrl: String? = null,
        isDebugMode: Boolean,
        applicationUserAgent: String? = null
    ): WebAuthorizationRepository {

        // Each create call builds its own API client from these arguments.
        val apiClient = createApiClient(context, baseUrl, isDebugMode, applicationUserAgent)

        // Only the web-authorization API of that client is used.
        return WebAuthorizationRepositoryImpl(apiClient.webAuthorizationApi)
    }
}
