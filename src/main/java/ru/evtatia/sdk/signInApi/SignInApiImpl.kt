/*
 * Sends the three QR sign-in process actions as POST requests through the injected HttpClient,
 * putting the process id into each path as given, with no encoding or checks.
 */
package ru.evtatia.sdk.signInApi

import io.ktor.client.HttpClient
import io.ktor.client.request.post
import io.ktor.http.takeFrom
import ru.evtatia.sdk.signInApi.model.SigninQrCheckResponse

internal class SignInApiImpl(private val httpClient: HttpClient) : SignInApi {

    override suspend fun accept(signinQrProcessId: String) {

        httpClient.post<Unit> {
            url.takeFrom("signin/qr/$signinQrProcessId/accept")
        }
    }

    /**
     * Only check reads the response body, parsed as SigninQrCheckResponse; accept and decline
     * request Unit and discard the body.
     */
    override suspend fun check(signinQrProcessId: String): SigninQrCheckResponse {

        return httpClient.post<SigninQrCheckResponse> {
            url.takeFrom("signin/qr/$signinQrProcessId/check")
        }
    }

    override suspend fun decline(signinQrProcessId: String) {

        httpClient.post<Unit> {
            url.takeFrom("signin/qr/$signinQrProcessId/decline")
        }
    }
}
