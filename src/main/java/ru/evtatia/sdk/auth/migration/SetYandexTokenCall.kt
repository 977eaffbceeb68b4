/*
 * Posts the Yandex-token step of a migration process through the repository API with a token from
 * the provider, then parses the reply.
 */
package ru.evtatia.sdk.auth.migration

import ru.evtatia.sdk.auth.migration.method.MigrationSetYandexTokenRequest
import ru.evtatia.sdk.auth.parseResponse

private suspend fun setYandexTokenCall(
    repository: MigrationRepositoryImpl,
    processId: String,
    request: MigrationSetYandexTokenRequest
) = repository.api.setYandexToken(
    token = repository.tokenProvider(),
    processId = processId,
    request = request
).parseResponse()
