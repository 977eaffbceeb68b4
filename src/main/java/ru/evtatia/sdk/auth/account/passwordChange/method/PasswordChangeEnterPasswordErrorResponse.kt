/*
 * Error branch of the enter-password response, whose error Gson maps from the JSON "error" key
 * into a ProcessError.
 */
package ru.evtatia.sdk.auth.account.passwordChange.method

import com.google.gson.annotations.SerializedName as FieldName

import ru.evtatia.sdk.auth.model.ProcessError

internal data class PasswordChangeEnterPasswordErrorResponse(
    @FieldName("error")
    val error: ProcessError
) : PasswordChangeEnterPasswordResponse()
