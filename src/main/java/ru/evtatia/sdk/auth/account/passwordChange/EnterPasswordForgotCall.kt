/*
 * Calls the api's forgot-path password entry, which takes only the process id and the
 * authorization header, then parses the reply.
 */
package ru.evtatia.sdk.auth.account.passwordChange

import ru.evtatia.sdk.auth.parseResponse

internal suspend fun PasswordChangeRepositoryImpl.enterPasswordForgotCall(processId: String) = api.enterPasswordForgot(
    authString = prepareAuthorizationHeader(),
    processId = processId
).parseResponse()
