/*
 * Success branch of the confirm-phone resend response, carrying the ChangePasswordProcess that
 * Gson reads from the JSON "process" key.
 */
package ru.evtatia.sdk.auth.account.passwordChange.method

import com.google.gson.annotations.SerializedName as FieldName

import ru.evtatia.sdk.auth.account.model.ChangePasswordProcess

internal data class PasswordChangeConfirmPhoneResendSuccessResponse(
    @FieldName("process")
    val process: ChangePasswordProcess
) : PasswordChangeConfirmPhoneResendResponse()
