/*
 * Error case of MigrationConfirmPhoneResponse, holding the ProcessError read from the JSON key
 * "error".
 */
package ru.evtatia.sdk.auth.migration.method

import com.google.gson.annotations.SerializedName as FieldName
import ru.evtatia.sdk.auth.model.ProcessError

internal data class MigrationConfirmPhoneErrorResponse(
    @FieldName("error") val error: ProcessError
) : MigrationConfirmPhoneResponse()
