/*
 * Asks the api to resend the email confirmation for one process id, then returns what
 * parseResponse makes of the reply.
 */
package ru.evtatia.sdk.auth.account.passwordChange

import ru.evtatia.sdk.auth.parseResponse

internal suspend fun PasswordChangeRepositoryImpl.confirmEmailResendCall(processId: String) = api.confirmEmailResend(
    authString = prepareAuthorizationHeader(),
    processId = processId
).parseResponse()
