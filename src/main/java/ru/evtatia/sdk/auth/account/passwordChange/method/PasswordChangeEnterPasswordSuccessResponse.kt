package ru.evtatia.sdk.auth.account.passwordChange.method

import json.FieldName

import ru.evtatia.sdk.auth.account.model.ChangePasswordProcess

/**
 * Success variant. The "process" key maps onto a ChangePasswordProcess.
 */
internal data class PasswordChangeEnterPasswordSuccessResponse(
    @FieldName("process")
    val process: ChangePasswordProcess
) : PasswordChangeEnterPasswordResponse()
