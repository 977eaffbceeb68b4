/*
 * Error branch of the email resend reply, holding the ProcessError that Gson reads from "error".
 */
package ru.evtatia.sdk.auth.passwordRecovery.method

import com.google.gson.annotations.SerializedName
import ru.evtatia.sdk.auth.model.ProcessError

internal data class PasswordRecoveryConfirmEmailResendErrorResponse(
    @SerializedName("error") val error: ProcessError
) : PasswordRecoveryConfirmEmailResendResponse()
