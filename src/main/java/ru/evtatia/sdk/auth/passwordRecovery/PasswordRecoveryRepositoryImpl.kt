/*
 * Runs the choose-account step of password recovery: each call signs a new Authorization value
 * through tokenProvider, sends it with the process id and body through the Retrofit API, and
 * returns the parsed answer wrapped by execute as a Result.
 */
package ru.evtatia.sdk.auth.passwordRecovery

import ru.evtatia.sdk.auth.ClientAppParams
import ru.evtatia.sdk.auth.Result
import ru.evtatia.sdk.auth.TokenUtils
import ru.evtatia.sdk.auth.crypt.ApiKeyProviderImpl
import ru.evtatia.sdk.auth.execute
import ru.evtatia.sdk.auth.parseResponse
import ru.evtatia.sdk.auth.serverTime.ServerTimeRepository
import ru.evtatia.sdk.auth.passwordRecovery.method.PasswordRecoveryChooseAccountRequest
import ru.evtatia.sdk.auth.passwordRecovery.method.PasswordRecoveryChooseAccountResponse

/** Password-recovery steps over [api]; tokenProvider signs the Authorization value anew for every call (TokenUtils). */
internal class PasswordRecoveryRepositoryImpl(
    val api: PasswordRecoveryApi,
    clientAppParams: ClientAppParams,
    serverTimeRepository: ServerTimeRepository,
    isDebugMode: Boolean
) : PasswordRecoveryRepository {
    /**
     * This is a lambda, not a stored string, so each call builds the token from the server time at
     * that moment and a new ApiKeyProviderImpl.
     */
    val tokenProvider: () -> String = {
        TokenUtils.generateTokenHeader(ApiKeyProviderImpl(isDebugMode), clientAppParams, serverTimeRepository)
    }

    /**
     * The token is built inside the execute block, just before the request is sent.
     */
    override suspend fun chooseAccount(processId: String, request: PasswordRecoveryChooseAccountRequest): Result<PasswordRecoveryChooseAccountResponse> =
        execute { api.chooseAccount(tokenProvider(), processId, request).parseResponse() }
}
