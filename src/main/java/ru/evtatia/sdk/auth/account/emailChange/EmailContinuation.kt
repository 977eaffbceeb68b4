/*
 * Calls the api's email method with only the authorization header and parses the reply; it needs
 * no process id.
 */
package ru.evtatia.sdk.auth.account.emailChange

import ru.evtatia.sdk.auth.parseResponse

internal class EmailContinuation(
    private val repository: EmailChangeRepositoryImpl
) {

    suspend operator fun invoke() =
        repository.api.email(repository.prepareAuthorizationHeader()).parseResponse()
}
