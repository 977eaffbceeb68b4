/*
 * Implements the repository by calling the Retrofit API, turning the Response into a value with
 * parseResponse, and running that inside execute, whose Result is returned. The header is never
 * stored; it comes from the getToken lambda at call time.
 */
package ru.evtatia.sdk.auth.cryptogramAuth

import ru.evtatia.sdk.auth.Result
import ru.evtatia.sdk.auth.cryptogramAuth.method.CryptogramAuthRequest
import ru.evtatia.sdk.auth.cryptogramAuth.method.CryptogramAuthResponse
import ru.evtatia.sdk.auth.cryptogramAuth.method.CryptogramAuthValidateRequest
import ru.evtatia.sdk.auth.cryptogramAuth.method.CryptogramAuthValidateResponse
import ru.evtatia.sdk.auth.execute
import ru.evtatia.sdk.auth.parseResponse

/**
 * getToken is supplied by the caller, for example the provider, so this class does not depend on
 * how the header is built.
 */
class CryptogramAuthRepositoryImpl(
    private val api: CryptogramAuthApi,
    private val getToken: () -> String
) : CryptogramAuthRepository {
    override suspend fun getAuthCryptogram(
        request: CryptogramAuthRequest
    ): Result<CryptogramAuthResponse> {
        return execute {
            // getToken is called on every request inside the block, so each call sends a newly
            // built header rather than one fixed at construction.
            api.cryptogramAuth(getToken(), request).parseResponse()
        }
    }

    override suspend fun validateAuthCryptogram(
        request: CryptogramAuthValidateRequest
    ): Result<CryptogramAuthValidateResponse> {
        return execute {
            api.cryptogramAuthValidate(getToken(), request).parseResponse()
        }
    }
}
