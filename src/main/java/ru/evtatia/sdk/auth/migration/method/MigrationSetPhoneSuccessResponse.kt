package ru.evtatia.sdk.auth.migration.method

import com.google.gson.annotations.SerializedName as b_2
import ru.evtatia.sdk.auth.migration.model.MigrationProcess

/**
 * Success set phone number.
 *
 * @property process [MigrationProcess].
 */
data class MigrationSetPhoneSuccessResponse(@b_2("process") val process: MigrationProcess) :
    MigrationSetPhoneResponse()
