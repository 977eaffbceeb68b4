/*
 * Success reply to resending a phone confirmation, carrying the EnrollmentProcess from JSON
 * "process".
 */
package ru.evtatia.sdk.auth.enrollment.method

import com.google.gson.annotations.SerializedName
import ru.evtatia.sdk.auth.enrollment.model.EnrollmentProcess

internal data class EnrollmentConfirmPhoneResendSuccessResponse(
        @SerializedName("process") val process: EnrollmentProcess
) : EnrollmentConfirmPhoneResendResponse()
