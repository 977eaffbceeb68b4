/*
 * Error reply to resending a phone confirmation, holding the ProcessError from JSON "error".
 */
package ru.evtatia.sdk.auth.enrollment.method

import com.google.gson.annotations.SerializedName
import ru.evtatia.sdk.auth.model.ProcessError

internal data class EnrollmentConfirmPhoneResendErrorResponse(
        @SerializedName("error") val error: ProcessError
) : EnrollmentConfirmPhoneResendResponse()
