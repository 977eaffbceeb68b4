/*
 * Payload that Gson writes as a single JSON "value" string field.
 */
package ru.evtatia.sdk.auth.account.passwordChange.method

import com.google.gson.annotations.SerializedName as FieldName

internal data class PasswordChangeEnterPasswordRequest(
    @FieldName("value")
    val value: String
)
