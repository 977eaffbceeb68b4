package ru.evtatia.sdk.auth.core

import com.google.gson.annotations.SerializedName
import java.time.OffsetDateTime
import retrofit2.Response
import retrofit2.http.GET
import ru.evtatia.sdk.auth.ApiClient

/** The sign-in service's own calls that CoreApiRepositoryImpl makes: its current time. */
internal interface CoreApi {
    @GET("time")
    suspend fun time(): Response<ServerTimeResponse>
}

/** The service's clock, e.g. {"currentDateTime":"2024-05-01T10:00:00+03:00"}. */
internal data class ServerTimeResponse(@SerializedName("currentDateTime") val currentDateTime: OffsetDateTime)

/** The core API of a client (CryptogramAuthRepositoryProvider reads it). */
internal val ApiClient.coreApi: CoreApi
    get() = retrofit.create(CoreApi::class.java)
