/*
 * Submits the email-confirmation step of an ongoing login process and parses the reply.
 */
package ru.evtatia.sdk.auth.login

import ru.evtatia.sdk.auth.login.method.LoginConfirmEmailRequest
import ru.evtatia.sdk.auth.parseResponse

/**
 * A token is taken from tokenProvider on every call and is never cached.
 */
internal suspend fun LoginRepositoryImpl.confirmEmailContinuation(processId: String, request: LoginConfirmEmailRequest) =
    api.confirmEmail(tokenProvider.invoke(), processId, request).parseResponse()
