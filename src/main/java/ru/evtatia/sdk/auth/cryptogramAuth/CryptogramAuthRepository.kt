/*
 * Hides the two cryptogram calls behind suspend methods that return the SDK's Result type instead
 * of Retrofit responses. Neither method takes a token, so callers pass only the request body.
 */
package ru.evtatia.sdk.auth.cryptogramAuth

import ru.evtatia.sdk.auth.Result
import ru.evtatia.sdk.auth.cryptogramAuth.method.CryptogramAuthRequest
import ru.evtatia.sdk.auth.cryptogramAuth.method.CryptogramAuthResponse
import ru.evtatia.sdk.auth.cryptogramAuth.method.CryptogramAuthValidateRequest
import ru.evtatia.sdk.auth.cryptogramAuth.method.CryptogramAuthValidateResponse

interface CryptogramAuthRepository {
    /**
     * Asks the server for an auth cryptogram in exchange for the hash, salt and access token.
     */
    suspend fun getAuthCryptogram(
        request: CryptogramAuthRequest
    ): Result<CryptogramAuthResponse>

    /**
     * Sends a cryptogram back for checking and yields an access token on success.
     */
    suspend fun validateAuthCryptogram(
        request: CryptogramAuthValidateRequest
    ): Result<CryptogramAuthValidateResponse>
}
