package ru.evtatia.sdk.auth.enrollment.method

import com.google.gson.annotations.SerializedName

import ru.evtatia.sdk.auth.model.ProcessError

/**
 * Error response holder.
 *
 * Contains [ProcessError] details.
 *
 * @property error process error.
 */
data class EnrollmentSetPhoneErrorResponse(
    @SerializedName("error")
    val error: ProcessError
) : EnrollmentSetPhoneResponse()
