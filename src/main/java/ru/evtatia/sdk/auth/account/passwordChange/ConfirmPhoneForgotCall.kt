/*
 * Calls the api's forgot-path phone confirmation for one process id and returns what parseResponse
 * makes of the reply.
 */
package ru.evtatia.sdk.auth.account.passwordChange

import ru.evtatia.sdk.auth.parseResponse

internal suspend fun PasswordChangeRepositoryImpl.confirmPhoneForgotCall(processId: String) = api.confirmPhoneForgot(
    authString = prepareAuthorizationHeader(),
    processId = processId
).parseResponse()
