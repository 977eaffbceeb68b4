/*
 * Set-password body with a single "value" field, and no type tag or custom serializer.
 */
package ru.evtatia.sdk.auth.migration.method

import com.google.gson.annotations.SerializedName as b_2

data class MigrationSetPasswordRequest(
    @field:b_2("value")
    val value: String
)
