package ru.evtatia.sdk.auth.enrollment.method

import com.google.gson.annotations.SerializedName

import ru.evtatia.sdk.auth.Origin

/**
 * request to get login/register process state
 *
 * @property origin origin holder
 */
data class EnrollmentIdentifierRequest(
    @SerializedName("origin")
    val origin: Origin
) : EnrollmentRequest(EnrollmentRequest.Type.IDENTIFIER)
