/*
 * Picks the concrete type for a confirm-email resend reply by the presence of an "error" key, then
 * lets Gson read the object into that class. Input that is not a JSON object makes asJsonObject
 * throw instead of returning.
 */
package ru.evtatia.sdk.auth.login.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import ru.evtatia.sdk.auth.login.method.LoginConfirmEmailResendErrorResponse
import ru.evtatia.sdk.auth.login.method.LoginConfirmEmailResendResponse
import ru.evtatia.sdk.auth.login.method.LoginConfirmEmailResendSuccessResponse

internal class ConfirmEmailResendResponseDeserializer : JsonDeserializer<LoginConfirmEmailResendResponse> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): LoginConfirmEmailResendResponse {
        return context.deserialize<LoginConfirmEmailResendResponse>(
            json,
            if (json.asJsonObject.has("error")) {
                // Taken even when the "error" value is null or empty, because only the key is
                // tested.
                LoginConfirmEmailResendErrorResponse::class.java
            } else {
                LoginConfirmEmailResendSuccessResponse::class.java
            }
        )
    }
}
