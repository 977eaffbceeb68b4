/*
 * Implements SignInRepository by forwarding each call to SignInApi with the same process id,
 * running each inside execute so the outcome comes back as a Result.
 */
package ru.evtatia.sdk.auth.signin

import ru.evtatia.sdk.auth.Result
import ru.evtatia.sdk.auth.execute
import ru.evtatia.sdk.signInApi.SignInApi

internal class SignInRepositoryImpl(
    private val api: SignInApi
) : SignInRepository {

    override suspend fun accept(signinQrProcessId: String): Result<Unit> = execute {
        api.accept(signinQrProcessId)

        // The API call's return value is ignored; once the call returns, the result is
        // Success(Unit).
        Result.Success(Unit)
    }

    override suspend fun check(signinQrProcessId: String): Result<SigninQrStatusLimitedResponse> = execute {
        val response = api.check(signinQrProcessId)

        // The API response is handed back as is, with no status check in this method.
        Result.Success(response)
    }

    override suspend fun decline(signinQrProcessId: String): Result<Unit> = execute {
        api.decline(signinQrProcessId)

        Result.Success(Unit)
    }
}
