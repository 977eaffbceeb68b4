/*
 * Success answer to the enrollment set-phone step.
 */
package ru.evtatia.sdk.auth.enrollment.method

import com.google.gson.annotations.SerializedName
import ru.evtatia.sdk.auth.enrollment.model.EnrollmentProcess

/**
 * Carries the enrollment process at its next step.
 */
data class EnrollmentSetPhoneSuccessResponse(
    @SerializedName("process") val process: EnrollmentProcess
) : EnrollmentSetPhoneResponse()
