package ru.evtatia.sdk.auth.enrollment.method

import com.google.gson.annotations.SerializedName

import ru.evtatia.sdk.auth.enrollment.model.EnrollmentProcess

/**
 * Success response holder.
 *
 * @property process      enrollment process.
 * @property tmxSessionId tmx session id.
 */
data class EnrollmentResponse(
    @SerializedName("process")
    val process: EnrollmentProcess,
    @SerializedName("tmxSessionId")
    val tmxSessionId: String?
)
