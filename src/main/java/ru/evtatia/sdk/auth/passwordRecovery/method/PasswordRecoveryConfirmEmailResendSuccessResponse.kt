/*
 * Success branch of the email resend reply: Gson fills process from the JSON "process" object,
 * with the same shape as the other success responses.
 */
package ru.evtatia.sdk.auth.passwordRecovery.method

import com.google.gson.annotations.SerializedName
import ru.evtatia.sdk.auth.passwordRecovery.model.PasswordRecoveryProcess

internal data class PasswordRecoveryConfirmEmailResendSuccessResponse(
    @SerializedName("process") val process: PasswordRecoveryProcess
) : PasswordRecoveryConfirmEmailResendResponse()
