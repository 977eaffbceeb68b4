/*
 * Success branch of the confirm-email reply, carrying the LoginProcess read from JSON "process".
 */
package ru.evtatia.sdk.auth.login.method

import com.google.gson.annotations.SerializedName

import ru.evtatia.sdk.auth.login.model.LoginProcess

internal data class LoginConfirmEmailSuccessResponse(
    @SerializedName("process")
    val process: LoginProcess
) : LoginConfirmEmailResponse()
