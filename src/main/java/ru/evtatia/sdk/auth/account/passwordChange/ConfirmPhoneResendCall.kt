/*
 * Asks the api to resend the phone confirmation for one process id, then returns what
 * parseResponse makes of the reply.
 */
package ru.evtatia.sdk.auth.account.passwordChange

import ru.evtatia.sdk.auth.parseResponse

internal suspend fun PasswordChangeRepositoryImpl.confirmPhoneResendCall(processId: String) = api.confirmPhoneResend(
    authString = prepareAuthorizationHeader(),
    processId = processId
).parseResponse()
