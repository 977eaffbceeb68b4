/*
 * Gson writes this as a JSON object with one string field, "value".
 */
package ru.evtatia.sdk.auth.migration.method

import com.google.gson.annotations.SerializedName as FieldName

internal data class MigrationConfirmEmailRequest(
    @FieldName("value") val value: String
)
