/*
 * Submits the password step of an ongoing login process and parses the reply.
 */
package ru.evtatia.sdk.auth.login

import ru.evtatia.sdk.auth.login.method.LoginEnterPasswordRequest
import ru.evtatia.sdk.auth.parseResponse

/**
 * A token is taken from tokenProvider on every call and is never cached.
 */
internal suspend fun LoginRepositoryImpl.enterPasswordContinuation(processId: String, request: LoginEnterPasswordRequest) =
    api.enterPassword(tokenProvider.invoke(), processId, request).parseResponse()
