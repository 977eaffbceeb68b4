/*
 * Sends the login request, which alone among these calls takes no processId.
 */
package ru.evtatia.sdk.auth.login

import ru.evtatia.sdk.auth.login.method.LoginRequest
import ru.evtatia.sdk.auth.parseResponse

/**
 * The reply is parsed with parseResponse, as in every other step.
 */
internal suspend fun LoginRepositoryImpl.loginContinuation(request: LoginRequest) =
    api.login(tokenProvider.invoke(), request).parseResponse()
