package ru.evtatia.sdk.auth.migration

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import ru.evtatia.sdk.auth.ApiClient
import ru.evtatia.sdk.auth.migration.method.MigrationRequest
import ru.evtatia.sdk.auth.migration.method.MigrationResponse

/** The sign-in service's call that starts a migration (MigrationRepositoryImpl); token is the whole Authorization value. */
internal interface MigrationApi {
    @POST("migration")
    suspend fun migration(@Header("Authorization") token: String, @Body request: MigrationRequest): Response<MigrationResponse>
}

/** The migration API of a client. */
internal val ApiClient.migrationApi: MigrationApi
    get() = retrofit.create(MigrationApi::class.java)
