/*
 * Implements the login steps by running each request inside execute. chooseAccount calls the API
 * directly and parses the answer. login and enterIdentifier instead hand their work to
 * continuation functions defined in other files, still inside execute, so every step shares the
 * same wrapping into Result.
 */
package ru.evtatia.sdk.auth.login

import ru.evtatia.sdk.auth.ClientAppParams
import ru.evtatia.sdk.auth.Result
import ru.evtatia.sdk.auth.TokenUtils
import ru.evtatia.sdk.auth.crypt.ApiKeyProviderImpl
import ru.evtatia.sdk.auth.execute
import ru.evtatia.sdk.auth.login.method.LoginChooseAccountRequest
import ru.evtatia.sdk.auth.login.method.LoginChooseAccountResponse
import ru.evtatia.sdk.auth.login.method.LoginEnterIdentifierRequest
import ru.evtatia.sdk.auth.login.method.LoginEnterIdentifierResponse
import ru.evtatia.sdk.auth.login.method.LoginRequest
import ru.evtatia.sdk.auth.login.method.LoginResponse
import ru.evtatia.sdk.auth.parseResponse
import ru.evtatia.sdk.auth.serverTime.ServerTimeRepository

/**
 * Login steps over [api]; tokenProvider signs the Authorization value anew for every call
 * (TokenUtils). login and enterIdentifier run their continuations (LoginContinuation.kt,
 * EnterIdentifierContinuation.kt).
 */
internal class LoginRepositoryImpl(
    val api: LoginApi,
    clientAppParams: ClientAppParams,
    serverTimeRepository: ServerTimeRepository,
    isDebugMode: Boolean
) : LoginRepository {
    /**
     * Each invocation builds a new ApiKeyProviderImpl for the debug flag and a new header, so no
     * header is reused between requests.
     */
    val tokenProvider: () -> String = {
        TokenUtils.generateTokenHeader(ApiKeyProviderImpl(isDebugMode), clientAppParams, serverTimeRepository)
    }

    /**
     * The whole continuation runs inside execute, so whatever it does is wrapped in one Result.
     */
    override suspend fun login(request: LoginRequest): Result<LoginResponse> =
        execute { loginContinuation(request) }

    /**
     * Same as login: the continuation takes processId and the request and runs inside execute.
     */
    override suspend fun enterIdentifier(processId: String, request: LoginEnterIdentifierRequest): Result<LoginEnterIdentifierResponse> =
        execute { enterIdentifierContinuation(processId, request) }

    /**
     * Same pattern as EnrollmentRepositoryImpl.suggestAccount, except that this call sends a
     * request body.
     */
    override suspend fun chooseAccount(processId: String, request: LoginChooseAccountRequest): Result<LoginChooseAccountResponse> =
        execute { api.chooseAccount(tokenProvider(), processId, request).parseResponse() }
}
