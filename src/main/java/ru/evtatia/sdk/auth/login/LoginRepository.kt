/*
 * The internal contract for login steps. Each method returns the step's answer wrapped in Result.
 */
package ru.evtatia.sdk.auth.login

import ru.evtatia.sdk.auth.Result
import ru.evtatia.sdk.auth.login.method.LoginChooseAccountRequest
import ru.evtatia.sdk.auth.login.method.LoginChooseAccountResponse
import ru.evtatia.sdk.auth.login.method.LoginEnterIdentifierRequest
import ru.evtatia.sdk.auth.login.method.LoginEnterIdentifierResponse
import ru.evtatia.sdk.auth.login.method.LoginRequest
import ru.evtatia.sdk.auth.login.method.LoginResponse

/** The sign-in service's login steps, as the commands call them. */
internal interface LoginRepository {
    /**
     * Starts a new login process.
     */
    suspend fun login(request: LoginRequest): Result<LoginResponse>
    /**
     * Sends an identifier to the process processId.
     */
    suspend fun enterIdentifier(processId: String, request: LoginEnterIdentifierRequest): Result<LoginEnterIdentifierResponse>
    /**
     * Picks an account within the process processId.
     */
    suspend fun chooseAccount(processId: String, request: LoginChooseAccountRequest): Result<LoginChooseAccountResponse>
}
