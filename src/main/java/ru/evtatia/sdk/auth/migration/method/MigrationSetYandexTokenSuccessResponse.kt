package ru.evtatia.sdk.auth.migration.method

import com.google.gson.annotations.SerializedName as b_2
import ru.evtatia.sdk.auth.migration.model.MigrationProcess

/**
 * Success set token.
 *
 * @property process [MigrationProcess].
 */
data class MigrationSetYandexTokenSuccessResponse(@b_2("process") val process: MigrationProcess) :
    MigrationSetYandexTokenResponse()
