/*
 * Retrofit interface for two POST endpoints under cryptogram-auth. The first takes a hash, salt
 * and access token and returns an auth cryptogram. The second takes a hash, salt and cryptogram
 * and returns an access token. Every call receives the Authorization header value as an argument,
 * so the caller supplies it per request.
 */
package ru.evtatia.sdk.auth.cryptogramAuth

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import ru.evtatia.sdk.auth.ApiClient
import ru.evtatia.sdk.auth.cryptogramAuth.method.CryptogramAuthRequest
import ru.evtatia.sdk.auth.cryptogramAuth.method.CryptogramAuthResponse
import ru.evtatia.sdk.auth.cryptogramAuth.method.CryptogramAuthValidateRequest
import ru.evtatia.sdk.auth.cryptogramAuth.method.CryptogramAuthValidateResponse

interface CryptogramAuthApi {

    /**
     * Returns the raw Retrofit Response, so a non-2xx status arrives as a value instead of an
     * exception and the caller decides how to read it.
     */
    @POST("cryptogram-auth")
    suspend fun cryptogramAuth(
        @Header("Authorization") token: String,
        @Body request: CryptogramAuthRequest
    )
            : Response<CryptogramAuthResponse>

    /**
     * Relative path, resolved against the base URL of the Retrofit instance in ApiClient.
     */
    @POST("cryptogram-auth/validate")
    suspend fun cryptogramAuthValidate(
        @Header("Authorization") token: String,
        @Body request: CryptogramAuthValidateRequest
    )
            : Response<CryptogramAuthValidateResponse>
}

/** The cryptogram API of a client (CryptogramAuthRepositoryProvider reads it). */
internal val ApiClient.cryptogramAuthApi: CryptogramAuthApi
    get() = retrofit.create(CryptogramAuthApi::class.java)
