package ru.evtatia.sdk.auth.passwordRecovery

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import ru.evtatia.sdk.auth.ApiClient
import ru.evtatia.sdk.auth.passwordRecovery.method.PasswordRecoveryChooseAccountRequest
import ru.evtatia.sdk.auth.passwordRecovery.method.PasswordRecoveryChooseAccountResponse

/** The sign-in service's password-recovery call that PasswordRecoveryRepositoryImpl makes; token is the whole Authorization value. */
internal interface PasswordRecoveryApi {
    @POST("password-recovery/{processId}/account")
    suspend fun chooseAccount(
        @Header("Authorization") token: String,
        @Path("processId") processId: String,
        @Body request: PasswordRecoveryChooseAccountRequest
    ): Response<PasswordRecoveryChooseAccountResponse>
}

/** The password-recovery API of a client. */
internal val ApiClient.passwordRecoveryApi: PasswordRecoveryApi
    get() = retrofit.create(PasswordRecoveryApi::class.java)
