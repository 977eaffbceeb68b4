package ru.evtatia.sdk.auth.enrollment

import retrofit2.Response
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import ru.evtatia.sdk.auth.ApiClient
import ru.evtatia.sdk.auth.enrollment.method.EnrollmentSuggestAccountContinueResponse

/** The sign-in service's enrollment call that EnrollmentRepositoryImpl makes; token is the whole Authorization value. */
internal interface EnrollmentApi {
    /** Goes on past the suggested accounts with a new one; there is no body. */
    @POST("enrollment/{processId}/suggest-account/continue")
    suspend fun suggestAccountContinue(
        @Header("Authorization") token: String,
        @Path("processId") processId: String
    ): Response<EnrollmentSuggestAccountContinueResponse>
}

/** The enrollment API of a client. */
internal val ApiClient.enrollmentApi: EnrollmentApi
    get() = retrofit.create(EnrollmentApi::class.java)
