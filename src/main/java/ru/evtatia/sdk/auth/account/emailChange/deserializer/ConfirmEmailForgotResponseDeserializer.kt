/*
 * Decides which concrete model a confirm-email-forgot reply becomes, then lets Gson fill that
 * model from the same JSON object.
 */
package ru.evtatia.sdk.auth.account.emailChange.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import ru.evtatia.sdk.auth.account.emailChange.method.EmailChangeConfirmEmailForgotErrorResponse
import ru.evtatia.sdk.auth.account.emailChange.method.EmailChangeConfirmEmailForgotResponse
import ru.evtatia.sdk.auth.account.emailChange.method.EmailChangeConfirmEmailForgotSuccessResponse

internal class ConfirmEmailForgotResponseDeserializer : JsonDeserializer<EmailChangeConfirmEmailForgotResponse> {

    /**
     * Only the key's presence is checked, so {"error": null} still selects the error model; a
     * non-object body fails at asJsonObject.
     */
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): EmailChangeConfirmEmailForgotResponse {
        // an "error" field selects the error model
        val clazz = if (json.asJsonObject.has("error"))
            EmailChangeConfirmEmailForgotErrorResponse::class.java
        else
            EmailChangeConfirmEmailForgotSuccessResponse::class.java

        // Delegation uses the concrete class, which must have its own mapping or Gson would
        // recurse into this deserializer.
        return context.deserialize(json, clazz)
    }
}
