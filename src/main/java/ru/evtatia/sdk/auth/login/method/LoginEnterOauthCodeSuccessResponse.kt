/*
 * Success answer to the login OAuth-code step.
 */
package ru.evtatia.sdk.auth.login.method

import com.google.gson.annotations.SerializedName
import ru.evtatia.sdk.auth.login.model.LoginProcess

/**
 * Carries the login process at its next step.
 */
internal data class LoginEnterOauthCodeSuccessResponse(
    @SerializedName("process") val process: LoginProcess
) : LoginEnterOauthCodeResponse()
