package ru.evtatia.sdk.auth.migration

import ru.evtatia.sdk.auth.Result
import ru.evtatia.sdk.auth.migration.method.MigrationRequest
import ru.evtatia.sdk.auth.migration.method.MigrationResponse

/**
 * Starts a migration process on the sign-in service.
 */
interface MigrationRepository {
    suspend fun migration(request: MigrationRequest): Result<MigrationResponse>
}
