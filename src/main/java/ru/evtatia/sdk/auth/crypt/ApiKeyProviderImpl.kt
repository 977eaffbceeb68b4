package ru.evtatia.sdk.auth.crypt

/**
 * Settings: the API keys the SDK signs its calls with, in debug mode and in production. By default
 * both are the key that the sign-in service's stand-in on this machine is started with
 * (stubs/sdkservice/SignInServiceStandIn).
 */
var debugApiKey = "stand-in-api-key"
var productionApiKey = "stand-in-api-key"

/** The API key of the debug or the production setting. */
class ApiKeyProviderImpl(private val isDebugMode: Boolean) {
    val apiKey get() = if (isDebugMode) debugApiKey else productionApiKey
}
