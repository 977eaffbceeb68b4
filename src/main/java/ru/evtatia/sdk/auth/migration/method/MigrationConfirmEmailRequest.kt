package ru.evtatia.sdk.auth.migration.method

import serialization.FieldName

/**
 * Sends the confirmation value entered by the user under the key "value".
 */
internal data class MigrationConfirmEmailRequest(
    @FieldName("value") val value: String
)
