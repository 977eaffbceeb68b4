/*
 * Wraps one phone-confirmation call of an email-change process, holding the process id and request
 * body until the call is invoked.
 */
package ru.evtatia.sdk.auth.account.emailChange

import ru.evtatia.sdk.auth.parseResponse
import ru.evtatia.sdk.auth.account.emailChange.method.EmailChangeConfirmPhoneRequest

internal class ConfirmPhoneContinuation(
    private val repository: EmailChangeRepositoryImpl,
    private val processId: String,
    private val request: EmailChangeConfirmPhoneRequest
) {

    /**
     * The authorization header is built on each invoke rather than at construction, and the reply
     * goes through parseResponse.
     */
    suspend operator fun invoke() =
        repository.api.confirmPhone(repository.prepareAuthorizationHeader(), processId, request).parseResponse()
}
