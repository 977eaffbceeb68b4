/*
 * Sends a login migration request through the repository. When the server returns a session id, it
 * starts TMX profiling with it. It then hands the raw result to the command's transform to get the
 * next action.
 */
package ru.evtatia.sdk.auth.migration.hardMigration.commands

import ru.evtatia.sdk.auth.Result
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.migration.MigrationRepository
import ru.evtatia.sdk.auth.migration.method.MigrationLoginRequest
import ru.evtatia.sdk.auth.migration.method.MigrationSuccessResponse
import ru.evtatia.sdk.tmx.TmxProfiler

internal class MigrationLoginCommandExecutor<ACTION>(
    private val migrationApiRepository: MigrationRepository,
    private val tmxProfiler: TmxProfiler,
    private val resultData: ResultData,
) : CommandExecutor<ACTION, MigrationLoginCommand<ACTION>> {

    override suspend fun execute(command: MigrationLoginCommand<ACTION>): ACTION {
        val result =
            migrationApiRepository.migration(MigrationLoginRequest(command.processId, command.uid))
        // Only a successful result whose body is a MigrationSuccessResponse can carry a session
        // id, so failures go straight to the transform.
        if (result is Result.Success && result.value is MigrationSuccessResponse) {
            result.value.tmxSessionId?.let { tmxSessionId ->
                tmxProfiler.profile(tmxSessionId)
                // The id is stored after profiling starts, so later steps can read the same
                // session id from the shared ResultData.
                resultData.tmxSessionId = tmxSessionId
            }
        }
        // The transform gets the original result in every case, so failures also become actions.
        return command.transform(result)
    }
}
