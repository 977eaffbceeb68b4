/*
 * Sends the user's identifier for an ongoing login process and parses the reply.
 */
package ru.evtatia.sdk.auth.login

import ru.evtatia.sdk.auth.login.method.LoginEnterIdentifierRequest
import ru.evtatia.sdk.auth.parseResponse

/**
 * tokenProvider is invoked on every call, before the request goes out.
 */
internal suspend fun LoginRepositoryImpl.enterIdentifierContinuation(processId: String, request: LoginEnterIdentifierRequest) =
    api.enterIdentifier(tokenProvider.invoke(), processId, request).parseResponse()
