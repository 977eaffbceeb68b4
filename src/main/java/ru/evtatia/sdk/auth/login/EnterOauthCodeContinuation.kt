/*
 * Forwards an OAuth code to an ongoing login process and parses the reply.
 */
package ru.evtatia.sdk.auth.login

import ru.evtatia.sdk.auth.login.method.LoginEnterOauthCodeRequest
import ru.evtatia.sdk.auth.parseResponse

/**
 * processId ties the code to the login process it continues.
 */
internal suspend fun LoginRepositoryImpl.enterOauthCodeContinuation(processId: String, request: LoginEnterOauthCodeRequest) =
    api.enterOauthCode(tokenProvider.invoke(), processId, request).parseResponse()
