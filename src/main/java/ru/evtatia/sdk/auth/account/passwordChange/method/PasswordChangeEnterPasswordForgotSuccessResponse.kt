/*
 * Success branch of the enter-password-forgot response, carrying the ChangePasswordProcess that
 * Gson reads from the JSON "process" key.
 */
package ru.evtatia.sdk.auth.account.passwordChange.method

import com.google.gson.annotations.SerializedName as FieldName

import ru.evtatia.sdk.auth.account.model.ChangePasswordProcess

internal data class PasswordChangeEnterPasswordForgotSuccessResponse(
    @FieldName("process")
    val process: ChangePasswordProcess
) : PasswordChangeEnterPasswordForgotResponse()
