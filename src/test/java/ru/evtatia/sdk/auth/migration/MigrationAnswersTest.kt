/*
 * Checks that the migration API's JSON answers are read by the shared gson into the right sealed
 * subclasses. Step answers go to assertAnswersParseByErrorKey as triples, together with a sample
 * process. Migration processes go to assertProcessesParseByStep, keyed by their step tag. A last
 * test reads the top-level migration answer directly.
 */
package ru.evtatia.sdk.auth.migration

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.evtatia.sdk.auth.assertAnswersParseByErrorKey
import ru.evtatia.sdk.auth.assertProcessesParseByStep
import ru.evtatia.sdk.auth.gson
import ru.evtatia.sdk.auth.migration.method.*
import ru.evtatia.sdk.auth.migration.model.*

class MigrationAnswersTest {

    // Each of the nine triples names one migration call's answer type, then its error subclass,
    // then its success subclass. The JSON string is the sample process given to the helper, here a
    // SetPhone step.
    @Test
    fun stepAnswersParseByErrorKey() = assertAnswersParseByErrorKey(
        """{"step":"SetPhone"}""",
        Triple(MigrationSetPhoneResponse::class.java, MigrationSetPhoneErrorResponse::class.java, MigrationSetPhoneSuccessResponse::class.java),
        Triple(MigrationConfirmPhoneResponse::class.java, MigrationConfirmPhoneErrorResponse::class.java, MigrationConfirmPhoneSuccessResponse::class.java),
        Triple(MigrationConfirmPhoneResendResponse::class.java, MigrationConfirmPhoneResendErrorResponse::class.java, MigrationConfirmPhoneResendSuccessResponse::class.java),
        Triple(MigrationSetEmailResponse::class.java, MigrationSetEmailErrorResponse::class.java, MigrationSetEmailSuccessResponse::class.java),
        Triple(MigrationConfirmEmailResponse::class.java, MigrationConfirmEmailErrorResponse::class.java, MigrationConfirmEmailSuccessResponse::class.java),
        Triple(MigrationConfirmEmailResendResponse::class.java, MigrationConfirmEmailResendErrorResponse::class.java, MigrationConfirmEmailResendSuccessResponse::class.java),
        Triple(MigrationSetPasswordResponse::class.java, MigrationSetPasswordErrorResponse::class.java, MigrationSetPasswordSuccessResponse::class.java),
        Triple(MigrationSetYandexTokenResponse::class.java, MigrationSetYandexTokenErrorResponse::class.java, MigrationSetYandexTokenSuccessResponse::class.java),
        Triple(MigrationAcquireAuthorizationResponse::class.java, MigrationAcquireAuthorizationErrorResponse::class.java, MigrationAcquireAuthorizationSuccessResponse::class.java),
    )

    // The terminal steps use the tags MigrationFailure and MigrationSuccess, not Failure and
    // Success as in password recovery. A new step must be added here with its exact tag, or its
    // process will not be checked.
    @Test
    fun processParsesByStep() = assertProcessesParseByStep(
        MigrationProcess::class.java, mapOf(
            "SetPhone" to MigrationProcessSetPhone::class.java,
            "ConfirmPhone" to MigrationProcessConfirmPhone::class.java,
            "SetPassword" to MigrationProcessSetPassword::class.java,
            "SetEmail" to MigrationProcessSetEmail::class.java,
            "ConfirmEmail" to MigrationProcessConfirmEmail::class.java,
            "SetYandexToken" to MigrationProcessSetYandexToken::class.java,
            "AcquireAuthorization" to MigrationProcessAcquireAuthorization::class.java,
            "MigrationFailure" to MigrationProcessFailure::class.java,
            "MigrationSuccess" to MigrationProcessSuccess::class.java,
        )
    )

    @Test
    fun migrationAnswerCarriesProcessAndProfilingSessionId() {
        // An answer holding a process object comes back as MigrationSuccessResponse. tmxSessionId
        // sits beside the process at the top level, not inside it.
        val answer = gson.fromJson("""{"process":{"step":"MigrationSuccess"},"tmxSessionId":"s1"}""", MigrationResponse::class.java)
        // The as cast also smart-casts answer for the next line. A wrong subclass fails here with
        // a ClassCastException rather than an assertion message.
        assertTrue((answer as MigrationSuccessResponse).process is MigrationProcessSuccess)
        assertEquals("s1", answer.tmxSessionId)
    }
}
