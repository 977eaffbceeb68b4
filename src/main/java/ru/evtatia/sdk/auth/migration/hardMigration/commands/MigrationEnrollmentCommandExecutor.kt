package ru.evtatia.sdk.auth.migration.hardMigration.commands

import ru.evtatia.sdk.auth.Result
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.migration.MigrationRepository
import ru.evtatia.sdk.auth.migration.method.MigrationEnrollmentRequest
import ru.evtatia.sdk.auth.migration.method.MigrationSuccessResponse
import ru.evtatia.sdk.tmx.TmxProfiler

/** Migrates the account uid of an enrollment process, as MigrationLoginCommandExecutor does for a login. */
internal class MigrationEnrollmentCommandExecutor<ACTION>(
    private val migrationApiRepository: MigrationRepository,
    private val tmxProfiler: TmxProfiler,
    private val resultData: ResultData,
) : CommandExecutor<ACTION, MigrationEnrollmentCommand<ACTION>> {

    override suspend fun execute(command: MigrationEnrollmentCommand<ACTION>): ACTION {
        val result =
            migrationApiRepository.migration(MigrationEnrollmentRequest(command.processId, command.uid))
        // A TMX session id in a success is profiled and kept, as for a login migration.
        if (result is Result.Success && result.value is MigrationSuccessResponse) {
            result.value.tmxSessionId?.let { tmxSessionId ->
                tmxProfiler.profile(tmxSessionId)
                resultData.tmxSessionId = tmxSessionId
            }
        }
        return command.transform(result)
    }
}
