/*
 * Holds the ProcessError read from the JSON key "error" as the error case of
 * MigrationAcquireAuthorizationResponse.
 */
package ru.evtatia.sdk.auth.migration.method

import com.google.gson.annotations.SerializedName as FieldName
import ru.evtatia.sdk.auth.model.ProcessError

internal data class MigrationAcquireAuthorizationErrorResponse(
    @FieldName("error") val error: ProcessError
) : MigrationAcquireAuthorizationResponse()
