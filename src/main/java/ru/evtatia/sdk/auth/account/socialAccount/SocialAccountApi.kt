package ru.evtatia.sdk.auth.account.socialAccount

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import ru.evtatia.sdk.auth.ApiClient
import ru.evtatia.sdk.auth.account.socialAccount.method.ConnectSocialAccountResponse
import ru.evtatia.sdk.auth.account.socialAccount.method.SocialAccountSberRequest
import ru.evtatia.sdk.auth.account.socialAccount.model.OauthServiceProvider

/** The sign-in service's social-account calls (SocialAccountRepositoryImpl); authString is the whole Authorization value. */
internal interface SocialAccountApi {
    @POST("social-accounts")
    suspend fun socialAccount(
        @Header("Authorization") authString: String,
        @Body request: SocialAccountSberRequest
    ): Response<ConnectSocialAccountResponse>

    /** The provider goes into the path by its enum name, e.g. social-accounts/SBER. */
    @DELETE("social-accounts/{provider}")
    suspend fun deleteSocialAccount(
        @Header("Authorization") authString: String,
        @Path("provider") provider: OauthServiceProvider
    ): Response<Unit>
}

/** The social-account API of a client. */
internal val ApiClient.socialAccountApi: SocialAccountApi
    get() = retrofit.create(SocialAccountApi::class.java)
