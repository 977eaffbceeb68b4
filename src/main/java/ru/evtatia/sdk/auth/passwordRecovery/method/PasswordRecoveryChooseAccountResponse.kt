/*
 * Reply to the choose-account call: Gson reads the JSON "process" object into a
 * PasswordRecoveryProcess, the only data this response carries.
 */
package ru.evtatia.sdk.auth.passwordRecovery.method

import com.google.gson.annotations.SerializedName
import ru.evtatia.sdk.auth.passwordRecovery.model.PasswordRecoveryProcess

internal data class PasswordRecoveryChooseAccountResponse(
    @SerializedName("process") val process: PasswordRecoveryProcess
)
