package ru.evtatia.sdk.auth.migration.method

import com.google.gson.annotations.SerializedName as b_2
import ru.evtatia.sdk.auth.migration.model.MigrationProcess

/**
 * Success migration.
 *
 * @property process [MigrationProcess].
 * @property tmxSessionId tmx session id.
 */
internal data class MigrationSuccessResponse(
    @b_2("process") val process: MigrationProcess,
    @b_2("tmxSessionId") val tmxSessionId: String?
) : MigrationResponse()
