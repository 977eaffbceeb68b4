package ru.evtatia.sdk.auth.account.passwordChange.method

import json.JsonKey

/**
 * - confirm phone
 * @property value - string
 */
internal data class PasswordChangeConfirmPhoneRequest(
        @JsonKey("value")
        val value: String
)
