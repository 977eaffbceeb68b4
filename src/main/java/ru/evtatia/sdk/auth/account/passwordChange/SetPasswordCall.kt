/*
 * Sends a set-password request for one process to the api and returns what parseResponse makes of
 * the reply. The header is rebuilt by prepareAuthorizationHeader on every call.
 */
package ru.evtatia.sdk.auth.account.passwordChange

import ru.evtatia.sdk.auth.parseResponse
import ru.evtatia.sdk.auth.account.passwordChange.method.PasswordChangeSetPasswordRequest

internal suspend fun PasswordChangeRepositoryImpl.setPasswordCall(
    processId: String,
    request: PasswordChangeSetPasswordRequest
) = api.setPassword(
    authString = prepareAuthorizationHeader(),
    processId = processId,
    request = request
).parseResponse()
