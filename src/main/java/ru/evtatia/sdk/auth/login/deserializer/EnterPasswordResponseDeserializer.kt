/*
 * Reads an enter-password JSON reply as its error class when the object has an "error" key, and as
 * its success class otherwise. Gson fills the class picked by this check. A non-object element
 * makes asJsonObject throw.
 */
package ru.evtatia.sdk.auth.login.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import ru.evtatia.sdk.auth.login.method.LoginEnterPasswordErrorResponse
import ru.evtatia.sdk.auth.login.method.LoginEnterPasswordResponse
import ru.evtatia.sdk.auth.login.method.LoginEnterPasswordSuccessResponse

internal class EnterPasswordResponseDeserializer : JsonDeserializer<LoginEnterPasswordResponse> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): LoginEnterPasswordResponse {
        return context.deserialize<LoginEnterPasswordResponse>(
            json,
            if (json.asJsonObject.has("error")) {
                // Chosen whenever the key exists, even with a null value, because has() ignores
                // the value.
                LoginEnterPasswordErrorResponse::class.java
            } else {
                LoginEnterPasswordSuccessResponse::class.java
            }
        )
    }
}
