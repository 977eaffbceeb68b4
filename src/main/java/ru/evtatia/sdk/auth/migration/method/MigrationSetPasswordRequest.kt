package ru.evtatia.sdk.auth.migration.method

import a4.b_2

/**
 * Plain class with no InputType, unlike email and phone requests; only value.
 */
data class MigrationSetPasswordRequest(
    @field:b_2("value")
    val value: String
)
