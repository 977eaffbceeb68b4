package ru.evtatia.sdk.auth

import android.content.Context
import com.google.gson.GsonBuilder
import java.time.OffsetDateTime
import ru.evtatia.sdk.auth.deserializer.ErrorResponseDeserializer
import ru.evtatia.sdk.auth.deserializer.OffsetDateTimeDeserializer
import ru.evtatia.sdk.auth.deserializer.ProcessErrorDeserializer
import ru.evtatia.sdk.auth.model.ErrorResponse
import ru.evtatia.sdk.auth.model.ProcessError
import ru.evtatia.sdk.auth.net.createHttpClient

/**
 * One Gson instance is shared by every ApiClient and by error parsing in parseResponse. New type
 * adapters must be registered here, before create().
 */
internal val gson = GsonBuilder()
    .apply {
        // OffsetDateTime is the java.time type, which Gson cannot read without its own
        // deserializer.
        registerTypeAdapter(OffsetDateTime::class.java, OffsetDateTimeDeserializer())
        registerTypeAdapter(ProcessError::class.java, ProcessErrorDeserializer())
        registerTypeAdapter(ErrorResponse::class.java, ErrorResponseDeserializer())
    }
    .create()

/**
 * The sign-in service the SDK's repositories call (this machine by default), the base URL that
 * createApiClient takes when none is given. Tests may point it elsewhere.
 */
var signInServiceUrl = "http://127.0.0.1:8083/"

/**
 * Method which returns [ApiClient] object
 * @param context Application context
 * @param baseUrl base url API server (null: [signInServiceUrl])
 * @param isDebugMode is debug mode http client
 * @param applicationUserAgent custom user-agent http header. for example "My aplication/1.2.3 (com.company.myapp)"
 * @return instance of [ApiClient] object
 */
fun createApiClient(
    context: Context,
    baseUrl: String? = null,
    isDebugMode: Boolean,
    applicationUserAgent: String? = null
): ApiClient {
    val client = createHttpClient(
        context = context,
        applicationUserAgent = applicationUserAgent,
        isDebugMode = isDebugMode
    )

    // Each call builds its own HTTP client but reuses the shared gson.
    return ApiClient(httpClient = client, baseUrl = baseUrl ?: signInServiceUrl, gson = gson)
}
