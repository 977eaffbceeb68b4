package ru.evtatia.sdk.auth.enrollment.method

import com.google.gson.annotations.SerializedName

import ru.evtatia.sdk.auth.enrollment.model.EnrollmentProcess

/**
 * Success response holder.
 *
 * @property process enrollment process.
 */
internal data class EnrollmentConfirmPhoneSuccessResponse(
    @SerializedName("process")
    val process: EnrollmentProcess
) : EnrollmentConfirmPhoneResponse()
