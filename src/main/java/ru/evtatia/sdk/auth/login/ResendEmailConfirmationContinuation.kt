/*
 * Asks the API to resend the email confirmation for a login process.
 */
package ru.evtatia.sdk.auth.login

import ru.evtatia.sdk.auth.parseResponse

/**
 * Needs only processId and a token, with no request body.
 */
internal suspend fun LoginRepositoryImpl.resendEmailConfirmationContinuation(processId: String) =
    api.confirmEmailResend(tokenProvider.invoke(), processId).parseResponse()
