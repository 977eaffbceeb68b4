/*
 * Success variant of phone confirmation, holding the LoginProcess that Gson reads from the JSON
 * "process" key.
 */
package ru.evtatia.sdk.auth.login.method

import com.google.gson.annotations.SerializedName as b_2
import ru.evtatia.sdk.auth.login.model.LoginProcess

internal data class LoginConfirmPhoneSuccessResponse(
    @b_2("process") val process: LoginProcess
) : LoginConfirmPhoneResponse()
