package ru.evtatia.sdk.auth.account.passwordChange.method

import json.FieldName

import ru.evtatia.sdk.auth.account.model.ChangePasswordProcess

internal data class PasswordChangeEnterPasswordForgotSuccessResponse(
    @FieldName("process")
    val process: ChangePasswordProcess
) : PasswordChangeEnterPasswordForgotResponse()
