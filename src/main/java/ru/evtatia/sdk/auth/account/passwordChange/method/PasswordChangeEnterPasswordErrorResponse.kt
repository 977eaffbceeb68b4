package ru.evtatia.sdk.auth.account.passwordChange.method

import json.FieldName

import ru.evtatia.sdk.auth.model.ProcessError

internal data class PasswordChangeEnterPasswordErrorResponse(
    @FieldName("error")
    val error: ProcessError
) : PasswordChangeEnterPasswordResponse()
