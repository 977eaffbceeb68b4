/*
 * Set-phone request with a directly entered number and its country code as separate fields, with
 * the type fixed to RAW.
 */
package ru.evtatia.sdk.auth.migration.method

import com.google.gson.annotations.SerializedName as b_2

import ru.evtatia.sdk.auth.migration.model.InputType

data class MigrationSetPhoneRawRequest(
    @field:b_2("phone")
    val phone: String,
    @field:b_2("countryCode")
    val countryCode: String
) : MigrationSetPhoneRequest(
    type = InputType.RAW
)
