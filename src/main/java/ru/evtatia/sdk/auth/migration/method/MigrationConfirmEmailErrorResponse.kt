/*
 * Error case of MigrationConfirmEmailResponse, holding the ProcessError from the JSON key "error"
 * in a mutable property.
 */
package ru.evtatia.sdk.auth.migration.method

import com.google.gson.annotations.SerializedName as FieldName
import ru.evtatia.sdk.auth.model.ProcessError

internal data class MigrationConfirmEmailErrorResponse(
    @FieldName("error") var error: ProcessError
) : MigrationConfirmEmailResponse()
