/*
 * Checks Gson parsing of enrollment answers. Each known "step" inside "process" gives its
 * EnrollmentProcess subclass, and an "error" body gives the error response with its retryAfter
 * value.
 */
package ru.evtatia.sdk.auth.enrollment

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.evtatia.sdk.auth.gson
import ru.evtatia.sdk.auth.enrollment.method.*
import ru.evtatia.sdk.auth.enrollment.model.*
import ru.evtatia.sdk.auth.model.ErrorProcessingRequest

class EnrollmentParseTest {
    @Test
    fun answersParseIntoSuccessWithTheStepsProcessOrError() {
        // All nine steps go through the same response type, so each step's process parsing is
        // checked through one response only.
        mapOf(
            "SetPhone" to EnrollmentProcessSetPhone::class, "ConfirmPhone" to EnrollmentProcessConfirmPhone::class,
            "SetPassword" to EnrollmentProcessSetPassword::class, "SuggestAccount" to EnrollmentProcessSuggestAccount::class,
            "SetEmail" to EnrollmentProcessSetEmail::class, "ConfirmEmail" to EnrollmentProcessConfirmEmail::class,
            "AcquireAuthorization" to EnrollmentProcessAcquireAuthorization::class,
            "EnrollmentFailure" to EnrollmentProcessFailure::class, "EnrollmentSuccess" to EnrollmentProcessSuccess::class
        ).forEach { (step, cls) ->
            val answer = gson.fromJson("""{"process":{"step":"$step"}}""", EnrollmentSuggestAccountContinueResponse::class.java)
            // The cast fails if the body is read as the error class; the step name is the
            // assertion message.
            assertEquals(step, cls, (answer as EnrollmentSuggestAccountContinueSuccessResponse).process::class)
        }
        val error = """{"error":{"type":"ProcessingRequest","retryAfter":300}}"""
        // The 300 must be carried into ErrorProcessingRequest(300) for the equality to hold.
        assertEquals(EnrollmentSuggestAccountContinueErrorResponse(ErrorProcessingRequest(300)),
            gson.fromJson(error, EnrollmentSuggestAccountContinueResponse::class.java))
        assertTrue(gson.fromJson(error, EnrollmentSetPhoneResponse::class.java) is EnrollmentSetPhoneErrorResponse)
        // A second response type is also read by key, with the step value only deciding the
        // process inside.
        assertTrue(gson.fromJson("""{"process":{"step":"SetPassword"}}""", EnrollmentSetPhoneResponse::class.java) is EnrollmentSetPhoneSuccessResponse)
    }
}
