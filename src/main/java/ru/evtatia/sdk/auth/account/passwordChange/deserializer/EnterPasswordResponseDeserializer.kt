/*
 * Decodes the enter-password response into its error or success class, chosen by whether the
 * object has a top-level error key. Gson then binds the unchanged tree to that class through the
 * context.
 */
package ru.evtatia.sdk.auth.account.passwordChange.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import ru.evtatia.sdk.auth.account.passwordChange.method.PasswordChangeEnterPasswordErrorResponse
import ru.evtatia.sdk.auth.account.passwordChange.method.PasswordChangeEnterPasswordResponse
import ru.evtatia.sdk.auth.account.passwordChange.method.PasswordChangeEnterPasswordSuccessResponse

internal class EnterPasswordResponseDeserializer : JsonDeserializer<PasswordChangeEnterPasswordResponse> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): PasswordChangeEnterPasswordResponse {
        // For example, {"error": ...} gives the error response and an object with no error key
        // gives the success response. The content under error plays no part in the choice.
        val responseType =
            if (json.asJsonObject.has("error")) {
                PasswordChangeEnterPasswordErrorResponse::class.java
            } else {
                PasswordChangeEnterPasswordSuccessResponse::class.java
            }

        return context.deserialize(json, responseType)
    }
}
