package ru.evtatia.sdk.auth

import org.robolectric.RuntimeEnvironment
import sdkservice.SignInServiceStandIn

/** An SDK client of [standIn], reached through the SDK's setting signInServiceUrl. */
internal fun clientOf(standIn: SignInServiceStandIn): ApiClient {
    signInServiceUrl = standIn.url
    return createApiClient(RuntimeEnvironment.getApplication(), isDebugMode = false)
}

/** The Authorization value the tests' repositories send on process calls. */
internal val appToken = { "Bearer app-token" }
