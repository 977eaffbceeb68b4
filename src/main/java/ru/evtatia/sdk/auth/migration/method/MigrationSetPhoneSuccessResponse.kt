package ru.evtatia.sdk.auth.migration.method

import a4.b_2
import ru.evtatia.sdk.auth.migration.model.MigrationProcess

/**
 * Success set phone number.
 *
 * @property process [MigrationProcess].
 */
data class MigrationSetPhoneSuccessResponse(@b_2("process") val process: MigrationProcess) :
    MigrationSetPhoneResponse()
