package ru.evtatia.sdk.auth.account.passwordChange.method

import com.google.gson.annotations.SerializedName as JsonKey

import ru.evtatia.sdk.auth.account.model.ChangePasswordProcess

/**
 * success response
 * @property process - [ChangePasswordProcess]
 */
internal data class PasswordChangeConfirmEmailSuccessResponse(
        @JsonKey("process")
        val process: ChangePasswordProcess
) : PasswordChangeConfirmEmailResponse()
