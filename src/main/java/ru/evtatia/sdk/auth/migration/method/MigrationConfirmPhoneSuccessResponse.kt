/*
 * Success case of MigrationConfirmPhoneResponse, holding the MigrationProcess read from the JSON
 * key "process".
 */
package ru.evtatia.sdk.auth.migration.method

import com.google.gson.annotations.SerializedName as FieldName
import ru.evtatia.sdk.auth.migration.model.MigrationProcess

internal data class MigrationConfirmPhoneSuccessResponse(
    @FieldName("process") val process: MigrationProcess
) : MigrationConfirmPhoneResponse()
