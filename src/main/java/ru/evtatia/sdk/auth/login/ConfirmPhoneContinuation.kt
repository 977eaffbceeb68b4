/*
 * Submits the phone-confirmation step of an ongoing login process and parses the reply.
 */
package ru.evtatia.sdk.auth.login

import ru.evtatia.sdk.auth.login.method.LoginConfirmPhoneRequest
import ru.evtatia.sdk.auth.parseResponse

/**
 * processId selects which login process the phone code applies to.
 */
internal suspend fun LoginRepositoryImpl.confirmPhoneContinuation(processId: String, request: LoginConfirmPhoneRequest) =
    api.confirmPhone(tokenProvider.invoke(), processId, request).parseResponse()
