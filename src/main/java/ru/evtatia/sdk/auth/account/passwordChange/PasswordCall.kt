/*
 * Calls the api's password endpoint with only an authorization header and no process id, parsing
 * the reply.
 */
package ru.evtatia.sdk.auth.account.passwordChange

import ru.evtatia.sdk.auth.parseResponse

internal suspend fun PasswordChangeRepositoryImpl.passwordCall() = api.password(
    authString = prepareAuthorizationHeader()
).parseResponse()
