/*
 * Sends a phone confirmation request for one process to the api with an authorization header built
 * by prepareAuthorizationHeader, and returns what parseResponse makes of the reply.
 */
package ru.evtatia.sdk.auth.account.passwordChange

import ru.evtatia.sdk.auth.parseResponse
import ru.evtatia.sdk.auth.account.passwordChange.method.PasswordChangeConfirmPhoneRequest

internal suspend fun PasswordChangeRepositoryImpl.confirmPhoneCall(
    processId: String,
    request: PasswordChangeConfirmPhoneRequest
) = api.confirmPhone(
    authString = prepareAuthorizationHeader(),
    processId = processId,
    request = request
).parseResponse()
