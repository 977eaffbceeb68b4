/*
 * Wraps the set-email step of an email-change process, binding a process id and request body for
 * later execution.
 */
package ru.evtatia.sdk.auth.account.emailChange

import ru.evtatia.sdk.auth.parseResponse
import ru.evtatia.sdk.auth.account.emailChange.method.EmailChangeSetEmailRequest

internal class SetEmailContinuation(
    private val repository: EmailChangeRepositoryImpl,
    private val processId: String,
    private val request: EmailChangeSetEmailRequest
) {

    /**
     * Each invoke sends the same stored request again with a newly prepared authorization header
     * and parses the result.
     */
    suspend operator fun invoke() =
        repository.api.setEmail(repository.prepareAuthorizationHeader(), processId, request).parseResponse()
}
