/*
 * Retrofit declaration of one POST to the relative path "web-authorization", sending a JSON body
 * and a caller-supplied Authorization header, and returning the raw Retrofit Response so the
 * caller can inspect status and body.
 */
package ru.evtatia.sdk.auth.webAuthorization

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

import ru.evtatia.sdk.auth.webAuthorization.method.WebAuthorizationRequest
import ru.evtatia.sdk.auth.webAuthorization.method.WebAuthorizationResponse

internal interface WebAuthorizationApi {
    @POST("web-authorization")
    suspend fun webAuthorization(
        @Header("Authorization") token: String,
        @Body request: WebAuthorizationRequest
    ): Response<WebAuthorizationResponse>
}
