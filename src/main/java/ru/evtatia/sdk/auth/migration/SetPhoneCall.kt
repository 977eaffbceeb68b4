/*
 * Sends the set-phone step of a migration process through the repository API, authenticating with
 * the provider's token, and parses the reply.
 */
package ru.evtatia.sdk.auth.migration

import ru.evtatia.sdk.auth.migration.method.MigrationSetPhoneRequest
import ru.evtatia.sdk.auth.parseResponse

private suspend fun setPhoneCall(
    repository: MigrationRepositoryImpl,
    processId: String,
    request: MigrationSetPhoneRequest
) = repository.api.setPhone(
    token = repository.tokenProvider(),
    processId = processId,
    request = request
).parseResponse()
