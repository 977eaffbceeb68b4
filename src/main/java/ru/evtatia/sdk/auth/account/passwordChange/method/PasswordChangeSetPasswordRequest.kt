/*
 * Payload that Gson serializes as one JSON "value" string field.
 */
package ru.evtatia.sdk.auth.account.passwordChange.method

import com.google.gson.annotations.SerializedName as FieldName

internal data class PasswordChangeSetPasswordRequest(
    @FieldName("value")
    val value: String
)
