/*
 * Tests login in two ways. Gson must read login answers by their "process" step and "error" key.
 * The login repository runs against a SignInServiceStandIn, with the identifier step going through
 * LoginEnterCommandProcessor and the password step through LoginRepositoryImpl directly. Each
 * service test creates its own service with use, so it is closed even when an assertion fails.
 */
package ru.evtatia.sdk.auth.login

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evtatia.sdk.auth.Result
import ru.evtatia.sdk.auth.StandInRepositories
import ru.evtatia.sdk.auth.gson
import ru.evtatia.sdk.auth.login.commands.EnterIdentifierCommand
import ru.evtatia.sdk.auth.login.commands.EnterIdentifierCommandExecutor
import ru.evtatia.sdk.auth.login.impl.LoginEnterCommandProcessor
import ru.evtatia.sdk.auth.login.impl.transformEnterIdentifier
import ru.evtatia.sdk.auth.login.method.*
import ru.evtatia.sdk.auth.login.model.*
import ru.evtatia.sdk.auth.model.ErrorProcessingRequest
import ru.evtatia.sdk.auth.model.IllegalParametersFailure
import sdkservice.SignInServiceStandIn

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    /**
     * Wraps a step name in the success body shape that the response parsers expect.
     */
    private fun process(step: String) = """{"process":{"step":"$step"}}"""

    @Test
    fun answersParseIntoSuccessWithTheStepsProcessOrError() {
        // Nine steps, all read through LoginEnterIdentifierResponse.
        mapOf(
            "EnterIdentifier" to LoginProcessEnterIdentifier::class, "EnterPassword" to LoginProcessEnterPassword::class,
            "AcquireAuthorization" to LoginProcessAcquireAuthorization::class, "EnterOauthCode" to LoginProcessEnterOauthCode::class,
            "ChooseAccount" to LoginProcessChooseAccount::class, "ConfirmPhone" to LoginProcessConfirmPhone::class,
            "ConfirmEmail" to LoginProcessConfirmEmail::class, "LoginFailure" to LoginProcessFailure::class,
            "LoginSuccess" to LoginProcessSuccess::class
        ).forEach { (step, cls) ->
            val answer = gson.fromJson(process(step), LoginEnterIdentifierResponse::class.java)
            assertEquals(step, cls, (answer as LoginEnterIdentifierSuccessResponse).process::class)
        }
        val error = """{"error":{"type":"ProcessingRequest","retryAfter":300}}"""
        // The 300 must be carried into ErrorProcessingRequest(300) for the equality to hold.
        assertEquals(LoginEnterIdentifierErrorResponse(ErrorProcessingRequest(300)), gson.fromJson(error, LoginEnterIdentifierResponse::class.java))
        assertTrue(gson.fromJson(error, LoginChooseAccountResponse::class.java) is LoginChooseAccountErrorResponse)
        assertTrue(gson.fromJson(process("EnterPassword"), LoginEnterPasswordResponse::class.java) is LoginEnterPasswordSuccessResponse)
        // The plain LoginResponse type is read by key too, so a ConfirmEmail process gives
        // LoginSuccessResponse.
        assertTrue(gson.fromJson(process("ConfirmEmail"), LoginResponse::class.java) is LoginSuccessResponse)
    }

    /**
     * Runs the identifier step through the same processor and transform the screen uses, and
     * returns the resulting action after blocking.
     */
    private fun enterIdentifier(repository: LoginRepository, processId: String, value: String) = runBlocking {
        LoginEnterCommandProcessor(EnterIdentifierCommandExecutor(repository)).invoke(EnterIdentifierCommand(value, processId, ::transformEnterIdentifier))
    }

    /**
     * Casts to EnterIdentifierSuccess, so a failure action ends the test with a ClassCastException
     * rather than an assertion message.
     */
    private fun step(action: Any?) = (action as LoginEnter.Action.EnterIdentifierSuccess).process

    @Test
    fun identifierOfSeveralAccountsAsksToChooseOne() = SignInServiceStandIn(0).use { standIn ->
        standIn.addAccount("u1", "+70000000001", "p1")
        // A second account on the same phone makes the identifier match two accounts.
        standIn.addAccount("u2", "+70000000001", "p2")
        val action = enterIdentifier(StandInRepositories(standIn).login, standIn.startLogin(), "+70000000001")
        assertTrue(step(action) is LoginProcessChooseAccount)
    }

    /**
     * With 200 ms of work per step, the service can still be busy when the identifier arrives, and
     * the processor must keep asking until it gets the password step.
     */
    @Test
    fun busyIdentifierIsAskedAgainUntilThePasswordStep() = SignInServiceStandIn(0, processingMillis = 200).use { standIn ->
        standIn.addAccount("u1", "user@example.com", "secret")
        val action = enterIdentifier(StandInRepositories(standIn).login, standIn.startLogin(), "user@example.com")
        assertTrue(step(action) is LoginProcessEnterPassword)
    }

    @Test
    fun wrongPasswordIsRefused() = SignInServiceStandIn(0).use { standIn ->
        standIn.addAccount("u1", "user@example.com", "secret")
        val repository = StandInRepositories(standIn).login as LoginRepositoryImpl
        val id = standIn.startLogin()
        // The identifier is entered first so the process stands at the password step.
        enterIdentifier(repository, id, "user@example.com")
        runBlocking {
            // A wrong password gives IllegalParametersFailure naming value, and the same process
            // still accepts the right password afterwards, ending in LoginProcessSuccess.
            assertEquals(Result.Fail(IllegalParametersFailure(listOf("value"))), repository.enterPasswordContinuation(id, LoginEnterPasswordRequest("wrong")))
            val answer = repository.enterPasswordContinuation(id, LoginEnterPasswordRequest("secret"))
            assertTrue(((answer as Result.Success).value as LoginEnterPasswordSuccessResponse).process is LoginProcessSuccess)
        }
    }
}
