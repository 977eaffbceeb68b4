/*
 * Models the two shapes of a suggested-account continuation answer: an error or the updated
 * process. SuggestAccountContinueResponseDeserializer chooses which one to build.
 */
package ru.evtatia.sdk.auth.enrollment.method

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import ru.evtatia.sdk.auth.enrollment.deserializer.SuggestAccountContinueResponseDeserializer
import ru.evtatia.sdk.auth.enrollment.model.EnrollmentProcess
import ru.evtatia.sdk.auth.model.ProcessError

/** Answer to continuing an enrollment after the suggested-account step. */
@JsonAdapter(SuggestAccountContinueResponseDeserializer::class)
sealed class EnrollmentSuggestAccountContinueResponse

/**
 * HTTP 200 answer carrying an error in place of a process; ProcessError.toFailure maps it to a
 * Failure.
 */
data class EnrollmentSuggestAccountContinueErrorResponse(
    @SerializedName("error") val error: ProcessError
) : EnrollmentSuggestAccountContinueResponse()

/**
 * The process at its next step, decoded by EnrollmentProcessDeserializer.
 */
data class EnrollmentSuggestAccountContinueSuccessResponse(
    @SerializedName("process") val process: EnrollmentProcess
) : EnrollmentSuggestAccountContinueResponse()
