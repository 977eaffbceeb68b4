/*
 * Resolves an acquire-authorization JSON reply into a concrete class. An object containing an
 * "error" key is read as the error response, and everything else as the success response. The
 * requested typeOfT is not consulted, and Gson fills whichever class is picked.
 */
package ru.evtatia.sdk.auth.login.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import ru.evtatia.sdk.auth.login.method.LoginAcquireAuthorizationErrorResponse
import ru.evtatia.sdk.auth.login.method.LoginAcquireAuthorizationResponse
import ru.evtatia.sdk.auth.login.method.LoginAcquireAuthorizationSuccessResponse

internal class LoginAcquireAuthorizationResponseDeserializer : JsonDeserializer<LoginAcquireAuthorizationResponse> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): LoginAcquireAuthorizationResponse {
        return context.deserialize<LoginAcquireAuthorizationResponse>(
            json,
            if (json.asJsonObject.has("error")) {
                // The key alone decides, so {"error": null} still yields the error response.
                LoginAcquireAuthorizationErrorResponse::class.java
            } else {
                LoginAcquireAuthorizationSuccessResponse::class.java
            }
        )
    }
}
