/*
 * Chooses between the error and success forms of an enter-identifier reply by looking for an
 * "error" key. It then lets Gson fill the chosen class. The retrying identifier command inspects
 * the error form this produces.
 */
package ru.evtatia.sdk.auth.login.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import ru.evtatia.sdk.auth.login.method.LoginEnterIdentifierErrorResponse
import ru.evtatia.sdk.auth.login.method.LoginEnterIdentifierResponse
import ru.evtatia.sdk.auth.login.method.LoginEnterIdentifierSuccessResponse

internal class EnterIdentifierResponseDeserializer : JsonDeserializer<LoginEnterIdentifierResponse> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): LoginEnterIdentifierResponse {
        return context.deserialize<LoginEnterIdentifierResponse>(
            json,
            if (json.asJsonObject.has("error")) {
                // The retrying command casts to this type to find ErrorProcessingRequest, so a
                // reply lacking "error" is never retried.
                LoginEnterIdentifierErrorResponse::class.java
            } else {
                LoginEnterIdentifierSuccessResponse::class.java
            }
        )
    }
}
