/*
 * Error outcome of setting a phone, wrapping the ProcessError found under "error".
 */
package ru.evtatia.sdk.auth.migration.method

import com.google.gson.annotations.SerializedName as b_2

import ru.evtatia.sdk.auth.model.ProcessError

data class MigrationSetPhoneErrorResponse(
    @field:b_2("error")
    val error: ProcessError
) : MigrationSetPhoneResponse()
