/*
 * Enrollment login request: a LoginRequest built with Type.ENROLLMENT, plus the "enrollmentId" and
 * "uid" fields.
 */
package ru.evtatia.sdk.auth.login.method

import com.google.gson.annotations.SerializedName as b_2

internal data class LoginEnrollmentRequest(
    @b_2("enrollmentId") val enrollmentId: String,
    @b_2("uid") val uid: String
) : LoginRequest(LoginRequest.Type.ENROLLMENT)
