package ru.evtatia.sdk.auth.login

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.evtatia.sdk.auth.Result
import ru.evtatia.sdk.auth.gson
import ru.evtatia.sdk.auth.login.commands.EnterIdentifierCommand
import ru.evtatia.sdk.auth.login.commands.EnterIdentifierCommandExecutor
import ru.evtatia.sdk.auth.login.impl.LoginEnterCommandProcessor
import ru.evtatia.sdk.auth.login.impl.transformEnterIdentifier
import ru.evtatia.sdk.auth.login.method.*
import ru.evtatia.sdk.auth.login.model.*
import ru.evtatia.sdk.auth.model.ErrorProcessingRequest

class LoginTest {
    private fun process(step: String) = """{"process":{"step":"$step"}}"""

    @Test
    fun answersParseIntoSuccessWithTheStepsProcessOrError() {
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
        assertEquals(LoginEnterIdentifierErrorResponse(ErrorProcessingRequest(300)), gson.fromJson(error, LoginEnterIdentifierResponse::class.java))
        assertTrue(gson.fromJson(error, LoginChooseAccountResponse::class.java) is LoginChooseAccountErrorResponse)
        assertTrue(gson.fromJson(process("EnterPassword"), LoginEnterPasswordResponse::class.java) is LoginEnterPasswordSuccessResponse)
        assertTrue(gson.fromJson(process("ConfirmEmail"), LoginResponse::class.java) is LoginSuccessResponse)
    }

    @Test
    fun enterIdentifierRetriesWhileTheRequestIsProcessing() = runBlocking {
        val requests = mutableListOf<LoginEnterIdentifierRequest>()
        val repository = object : LoginRepository {
            override suspend fun login(request: LoginRequest) = throw UnsupportedOperationException()
            override suspend fun chooseAccount(processId: String, request: LoginChooseAccountRequest) = throw UnsupportedOperationException()
            override suspend fun enterIdentifier(processId: String, request: LoginEnterIdentifierRequest): Result<LoginEnterIdentifierResponse> {
                requests += request
                return Result.Success(
                    if (requests.size == 1) LoginEnterIdentifierErrorResponse(ErrorProcessingRequest(10))
                    else LoginEnterIdentifierSuccessResponse(LoginProcessEnterPassword())
                )
            }
        }
        val action = LoginEnterCommandProcessor(EnterIdentifierCommandExecutor(repository))
            .invoke(EnterIdentifierCommand("user@example.com", "p1", ::transformEnterIdentifier))
        assertEquals(listOf(LoginEnterIdentifierRequest("user@example.com"), LoginEnterIdentifierRequest("user@example.com")), requests)
        assertTrue((action as LoginEnter.Action.EnterIdentifierSuccess).process is LoginProcessEnterPassword)
    }
}
