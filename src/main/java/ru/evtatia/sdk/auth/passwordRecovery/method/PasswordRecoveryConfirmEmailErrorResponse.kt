/*
 * Error branch of the confirm-email reply: Gson maps the JSON "error" object into a ProcessError.
 */
package ru.evtatia.sdk.auth.passwordRecovery.method

import com.google.gson.annotations.SerializedName
import ru.evtatia.sdk.auth.model.ProcessError

internal data class PasswordRecoveryConfirmEmailErrorResponse(
    @SerializedName("error") val error: ProcessError
) : PasswordRecoveryConfirmEmailResponse()
