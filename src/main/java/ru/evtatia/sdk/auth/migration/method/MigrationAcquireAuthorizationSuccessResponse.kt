/*
 * Holds the MigrationProcess read from the JSON key "process" as the success case of
 * MigrationAcquireAuthorizationResponse.
 */
package ru.evtatia.sdk.auth.migration.method

import com.google.gson.annotations.SerializedName as FieldName
import ru.evtatia.sdk.auth.migration.model.MigrationProcess

internal data class MigrationAcquireAuthorizationSuccessResponse(
    @FieldName("process") val process: MigrationProcess
) : MigrationAcquireAuthorizationResponse()
