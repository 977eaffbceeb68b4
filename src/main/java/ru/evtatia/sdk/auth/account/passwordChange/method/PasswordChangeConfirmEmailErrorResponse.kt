package ru.evtatia.sdk.auth.account.passwordChange.method

import com.google.gson.annotations.SerializedName as JsonKey

import ru.evtatia.sdk.auth.model.ProcessError

/**
 * error handling
 * @property error - [ProcessError]
 */
internal data class PasswordChangeConfirmEmailErrorResponse(
        @JsonKey("error")
        val error: ProcessError
) : PasswordChangeConfirmEmailResponse()
