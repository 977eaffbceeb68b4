package ru.evtatia.sdk.auth.enrollment.method

import com.google.gson.annotations.SerializedName

/**
 * oauth login
 *
 * @property loginOauthProcessId identifier of process this call is based upon
 */
data class EnrollmentLoginOauthRequest(
    @SerializedName("loginOauthProcessId")
    val loginOauthProcessId: String
) : EnrollmentRequest(EnrollmentRequest.Type.LOGIN_OAUTH)
