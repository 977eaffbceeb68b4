package ru.evtatia.sdk.auth.account.passwordChange.method

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * - confirm phone
 * @property value - string
 */
internal data class PasswordChangeConfirmPhoneRequest(
        @JsonKey("value")
        val value: String
)
