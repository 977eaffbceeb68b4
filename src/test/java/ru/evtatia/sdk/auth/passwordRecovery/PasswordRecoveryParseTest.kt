/*
 * Checks how password-recovery answers are read by the shared gson. An answer with a process
 * object becomes the success subclass holding the step's process class. One with an error object
 * becomes the error subclass. This holds for different answer types.
 */
package ru.evtatia.sdk.auth.passwordRecovery

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.evtatia.sdk.auth.gson
import ru.evtatia.sdk.auth.model.ErrorProcessingRequest
import ru.evtatia.sdk.auth.passwordRecovery.method.*
import ru.evtatia.sdk.auth.passwordRecovery.model.*

class PasswordRecoveryParseTest {
    @Test
    fun answersParseIntoSuccessWithTheStepsProcessOrError() {
        mapOf(
            "EnterPhone" to PasswordRecoveryProcessEnterPhone::class, "ChooseAccount" to PasswordRecoveryProcessChooseAccount::class,
            "ConfirmPhone" to PasswordRecoveryProcessConfirmPhone::class, "ConfirmEmail" to PasswordRecoveryProcessConfirmEmail::class,
            "SetPassword" to PasswordRecoveryProcessSetPassword::class, "Failure" to PasswordRecoveryProcessFailure::class,
            "Success" to PasswordRecoveryProcessSuccess::class
        ).forEach { (step, cls) ->
            val answer = gson.fromJson("""{"process":{"step":"$step"}}""", PasswordRecoveryEnterPhoneResponse::class.java)
            assertEquals(step, cls, (answer as PasswordRecoveryEnterPhoneSuccessResponse).process::class)
        }
        val error = """{"error":{"type":"ProcessingRequest","retryAfter":300}}"""
        // retryAfter 300 becomes ErrorProcessingRequest(300), compared by equality of the whole
        // answer.
        assertEquals(PasswordRecoveryEnterPhoneErrorResponse(ErrorProcessingRequest(300)),
            gson.fromJson(error, PasswordRecoveryEnterPhoneResponse::class.java))
        assertTrue(gson.fromJson(error, PasswordRecoveryConfirmPhoneResponse::class.java) is PasswordRecoveryConfirmPhoneErrorResponse)
        assertTrue(gson.fromJson("""{"process":{"step":"Success"}}""", PasswordRecoveryResponse::class.java) is PasswordRecoverySuccessResponse)
    }
}
