/*
 * Declares the four Retrofit POST calls of a login: one starts a process, and the other three act
 * on an existing one named by processId in the path. Each call suspends and returns the raw
 * Response, so the caller can read either the success body or the error body. The caller passes
 * the Authorization header on every call.
 */
package ru.evtatia.sdk.auth.login

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import ru.evtatia.sdk.auth.ApiClient
import ru.evtatia.sdk.auth.login.method.LoginChooseAccountRequest
import ru.evtatia.sdk.auth.login.method.LoginChooseAccountResponse
import ru.evtatia.sdk.auth.login.method.LoginEnterIdentifierRequest
import ru.evtatia.sdk.auth.login.method.LoginEnterIdentifierResponse
import ru.evtatia.sdk.auth.login.method.LoginEnterPasswordRequest
import ru.evtatia.sdk.auth.login.method.LoginEnterPasswordResponse
import ru.evtatia.sdk.auth.login.method.LoginRequest
import ru.evtatia.sdk.auth.login.method.LoginResponse

/**
 * The sign-in service's login calls that LoginRepositoryImpl and its continuations make. Paths are
 * relative to the client's base URL; token is the whole Authorization value.
 */
internal interface LoginApi {
    /**
     * Starts a process. LoginRequestSerializer writes the body with the fields of the request's
     * concrete class.
     */
    @POST("login")
    suspend fun login(@Header("Authorization") token: String, @Body request: LoginRequest): Response<LoginResponse>

    /**
     * Sends the entered identifier to the process named by processId.
     */
    @POST("login/{processId}/identifier")
    suspend fun enterIdentifier(
        @Header("Authorization") token: String,
        @Path("processId") processId: String,
        @Body request: LoginEnterIdentifierRequest
    ): Response<LoginEnterIdentifierResponse>

    /**
     * Sends the entered password as {"value": ...} to the process named by processId.
     */
    @POST("login/{processId}/password")
    suspend fun enterPassword(
        @Header("Authorization") token: String,
        @Path("processId") processId: String,
        @Body request: LoginEnterPasswordRequest
    ): Response<LoginEnterPasswordResponse>

    /**
     * Sends the account picked in the choose-account step.
     */
    @POST("login/{processId}/account")
    suspend fun chooseAccount(
        @Header("Authorization") token: String,
        @Path("processId") processId: String,
        @Body request: LoginChooseAccountRequest
    ): Response<LoginChooseAccountResponse>
}

/** The login API of a client. */
internal val ApiClient.loginApi: LoginApi
    get() = retrofit.create(LoginApi::class.java)
