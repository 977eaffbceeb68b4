/*
 * Sends the set-password step of a migration process through the repository API with a token from
 * its provider, then parses the response.
 */
package ru.evtatia.sdk.auth.migration

import ru.evtatia.sdk.auth.migration.method.MigrationSetPasswordRequest
import ru.evtatia.sdk.auth.parseResponse

private suspend fun setPasswordCall(
    repository: MigrationRepositoryImpl,
    processId: String,
    request: MigrationSetPasswordRequest
) = repository.api.setPassword(
    token = repository.tokenProvider(),
    processId = processId,
    request = request
).parseResponse()
