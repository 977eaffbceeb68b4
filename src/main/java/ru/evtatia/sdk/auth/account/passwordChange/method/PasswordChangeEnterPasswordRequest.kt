package ru.evtatia.sdk.auth.account.passwordChange.method

import json.FieldName

/**
 * Serialized as a single field keyed "value". No length or emptiness check happens here.
 */
internal data class PasswordChangeEnterPasswordRequest(
    @FieldName("value")
    val value: String
)
