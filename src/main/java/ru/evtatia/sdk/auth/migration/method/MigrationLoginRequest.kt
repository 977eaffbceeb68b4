/*
 * Login version of the migration request: a login process id plus a uid, with the type fixed to
 * LOGIN.
 */
package ru.evtatia.sdk.auth.migration.method

import com.google.gson.annotations.SerializedName as b_2

data class MigrationLoginRequest(
    @field:b_2("loginProcessId")
    val loginProcessId: String,
    @field:b_2("uid")
    val uid: String
) : MigrationRequest(
    type = Type.LOGIN
)
