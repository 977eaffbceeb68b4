package ru.evtatia.sdk.auth.migration.method

import serialization.FieldName

/**
 * Sends the phone confirmation value under the key "value", the same shape as the email request.
 */
internal data class MigrationConfirmPhoneRequest(
    @FieldName("value") val value: String
)
