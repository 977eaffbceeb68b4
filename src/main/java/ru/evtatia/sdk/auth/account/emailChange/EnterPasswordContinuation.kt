/*
 * Wraps the password step of an email-change process, keeping the process id and password request
 * for a later invoke.
 */
package ru.evtatia.sdk.auth.account.emailChange

import ru.evtatia.sdk.auth.parseResponse
import ru.evtatia.sdk.auth.account.emailChange.method.EmailChangeEnterPasswordRequest

internal class EnterPasswordContinuation(
    private val repository: EmailChangeRepositoryImpl,
    private val processId: String,
    private val request: EmailChangeEnterPasswordRequest
) {

    /**
     * The header is prepared at call time, so a repository whose authorization changed after
     * construction is still used as it is now.
     */
    suspend operator fun invoke() =
        repository.api.enterPassword(repository.prepareAuthorizationHeader(), processId, request).parseResponse()
}
