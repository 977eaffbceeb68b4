/*
 * Contract for three suspend calls on a sign-in QR process, each keyed by its process id and
 * returning a Result.
 */
package ru.evtatia.sdk.auth.signin

import ru.evtatia.sdk.auth.Result

internal interface SignInRepository {
    suspend fun accept(signinQrProcessId: String): Result<Unit>
    suspend fun check(signinQrProcessId: String): Result<SigninQrStatusLimitedResponse>
    suspend fun decline(signinQrProcessId: String): Result<Unit>
}
