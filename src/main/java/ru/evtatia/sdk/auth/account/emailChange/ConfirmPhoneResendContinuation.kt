/*
 * Holds a process id and, when invoked, calls confirmPhoneResend with a fresh authorization
 * header; each invoke sends another request.
 */
package ru.evtatia.sdk.auth.account.emailChange

import ru.evtatia.sdk.auth.parseResponse

internal class ConfirmPhoneResendContinuation(
    private val repository: EmailChangeRepositoryImpl,
    private val processId: String
) {

    suspend operator fun invoke() =
        repository.api.confirmPhoneResend(repository.prepareAuthorizationHeader(), processId).parseResponse()
}
