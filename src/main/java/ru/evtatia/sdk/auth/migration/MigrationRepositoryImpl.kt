package ru.evtatia.sdk.auth.migration

import ru.evtatia.sdk.auth.Result
import ru.evtatia.sdk.auth.execute
import ru.evtatia.sdk.auth.migration.method.MigrationRequest
import ru.evtatia.sdk.auth.migration.method.MigrationResponse
import ru.evtatia.sdk.auth.parseResponse

/** Starts migrations over [api]; tokenProvider gives the Authorization value anew for every call. */
internal class MigrationRepositoryImpl(
    val api: MigrationApi,
    val tokenProvider: () -> String
) : MigrationRepository {

    override suspend fun migration(request: MigrationRequest): Result<MigrationResponse> =
        execute { api.migration(tokenProvider(), request).parseResponse() }
}
