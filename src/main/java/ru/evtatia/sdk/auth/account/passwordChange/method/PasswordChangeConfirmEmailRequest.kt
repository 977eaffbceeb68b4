package ru.evtatia.sdk.auth.account.passwordChange.method

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * - confirm email
 * @property value - string
 */
internal data class PasswordChangeConfirmEmailRequest(
        @JsonKey("value")
        val value: String
)
