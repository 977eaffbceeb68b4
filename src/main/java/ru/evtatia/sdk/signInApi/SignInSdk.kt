/*
 * Builds a SignInApi from the config: it turns on platform logging when isDebug is set, then wraps
 * a factory-made HttpClient in SignInApiImpl.
 */
package ru.evtatia.sdk.signInApi

object SignInSdk {
    fun createSignInApi(config: SignInSdkConfig): SignInApi {
        if (config.isDebug) {
            Platform.initLogger()
        }
        val httpClient = HttpClientFactory.createHttpClient(config)
        return SignInApiImpl(httpClient)
    }
}
