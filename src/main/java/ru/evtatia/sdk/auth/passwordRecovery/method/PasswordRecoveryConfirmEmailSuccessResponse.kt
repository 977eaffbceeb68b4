/*
 * Success branch of the confirm-email reply, carrying the PasswordRecoveryProcess that Gson reads
 * from the JSON "process" key.
 */
package ru.evtatia.sdk.auth.passwordRecovery.method

import com.google.gson.annotations.SerializedName
import ru.evtatia.sdk.auth.passwordRecovery.model.PasswordRecoveryProcess

internal data class PasswordRecoveryConfirmEmailSuccessResponse(
    @SerializedName("process") val process: PasswordRecoveryProcess
) : PasswordRecoveryConfirmEmailResponse()
