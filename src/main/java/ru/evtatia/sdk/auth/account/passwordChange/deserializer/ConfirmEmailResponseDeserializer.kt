/*
 * Splits the email confirmation response into its error or success class depending on a top-level
 * error key. Gson then binds the full object to that class through the context.
 */
package ru.evtatia.sdk.auth.account.passwordChange.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import ru.evtatia.sdk.auth.account.passwordChange.method.PasswordChangeConfirmEmailErrorResponse
import ru.evtatia.sdk.auth.account.passwordChange.method.PasswordChangeConfirmEmailResponse
import ru.evtatia.sdk.auth.account.passwordChange.method.PasswordChangeConfirmEmailSuccessResponse

internal class ConfirmEmailResponseDeserializer : JsonDeserializer<PasswordChangeConfirmEmailResponse> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): PasswordChangeConfirmEmailResponse {
        // Only the key's presence decides, so an error key holding null or an empty object still
        // selects the error class. A JSON array or primitive body makes asJsonObject throw before
        // any choice is made.
        val responseType =
            if (json.asJsonObject.has("error")) {
                PasswordChangeConfirmEmailErrorResponse::class.java
            } else {
                PasswordChangeConfirmEmailSuccessResponse::class.java
            }

        return context.deserialize(json, responseType)
    }
}
