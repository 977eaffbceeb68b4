/*
 * Error outcome of setting an email, holding the ProcessError taken from the "error" key.
 */
package ru.evtatia.sdk.auth.migration.method

import com.google.gson.annotations.SerializedName as b_2

import ru.evtatia.sdk.auth.model.ProcessError

data class MigrationSetEmailErrorResponse(
    @field:b_2("error")
    var error: ProcessError
) : MigrationSetEmailResponse()
