/*
 * Set-email request carrying a directly entered value, with its input type fixed to RAW.
 */
package ru.evtatia.sdk.auth.migration.method

import com.google.gson.annotations.SerializedName as b_2

import ru.evtatia.sdk.auth.migration.model.InputType

data class MigrationSetEmailRawRequest(
    @field:b_2("value")
    val value: String
) : MigrationSetEmailRequest(
    type = InputType.RAW
)
