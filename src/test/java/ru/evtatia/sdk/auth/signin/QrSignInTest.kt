/*
 * Runs SignInRepositoryImpl over HTTP against QrSignInStandIn, through the API built by
 * SignInSdk.createSignInApi. Each QR process is created on the service, checked, then accepted or
 * declined. Once one of these has ended the process, further calls come back as Result.Fail with a
 * rule-violation failure.
 */
package ru.evtatia.sdk.auth.signin

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.evtatia.sdk.auth.Result
import ru.evtatia.sdk.auth.model.RuleViolationType
import ru.evtatia.sdk.auth.model.RulesViolationFailure
import ru.evtatia.sdk.signInApi.SignInSdk
import ru.evtatia.sdk.signInApi.SignInSdkConfig
import ru.evtatia.sdk.signInApi.model.SigninQrCheckResponse
import sdkservice.QrSignInStandIn

class QrSignInTest {
    @Test
    fun checkThenAcceptOrDeclineEndsTheProcess() = runBlocking {
        QrSignInStandIn(token = "token", port = 0).use { service ->
            val config = SignInSdkConfig(host = service.url, token = "token", isDebug = false)
            val repository = SignInRepositoryImpl(SignInSdk.createSignInApi(config))
            val accepted = service.create("127.0.0.1", geolocation = "Moscow")
            val declined = service.create("127.0.0.1", application = "Browser")

            assertEquals(Result.Success(SigninQrCheckResponse("Moscow", "127.0.0.1")), repository.check(accepted))
            assertEquals(Result.Success(Unit), repository.accept(accepted))
            assertEquals("Accepted", service.state(accepted))
            // Declining a process that was already accepted fails with INVALID_STEP, and the
            // service state stays Accepted.
            assertEquals(Result.Fail(RulesViolationFailure(RuleViolationType.INVALID_STEP)), repository.decline(accepted))

            // The second process is checked before it is declined, in the same order as the first;
            // this result is not asserted.
            repository.check(declined)
            assertEquals(Result.Success(Unit), repository.decline(declined))
            assertEquals("Declined", service.state(declined))
            // An id the service never created answers PROCESS_EXPIRED, not a separate not-found
            // failure.
            assertEquals(Result.Fail(RulesViolationFailure(RuleViolationType.PROCESS_EXPIRED)), repository.check("gone"))
        }
    }
}
