/*
 * Sends an enter-password request for one process to the api with an authorization header built by
 * prepareAuthorizationHeader, and returns what parseResponse makes of the reply.
 */
package ru.evtatia.sdk.auth.account.passwordChange

import ru.evtatia.sdk.auth.parseResponse
import ru.evtatia.sdk.auth.account.passwordChange.method.PasswordChangeEnterPasswordRequest

internal suspend fun PasswordChangeRepositoryImpl.enterPasswordCall(
    processId: String,
    request: PasswordChangeEnterPasswordRequest
) = api.enterPassword(
    authString = prepareAuthorizationHeader(),
    processId = processId,
    request = request
).parseResponse()
