package ru.evtatia.sdk.auth.account.passwordChange.method

import json.FieldName

import ru.evtatia.sdk.auth.account.model.ChangePasswordProcess

/**
 * Success variant. It carries the ChangePasswordProcess read from the "process" key.
 */
internal data class PasswordChangeConfirmPhoneResendSuccessResponse(
    @FieldName("process")
    val process: ChangePasswordProcess
) : PasswordChangeConfirmPhoneResendResponse()
