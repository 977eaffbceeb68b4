/*
 * Maps a confirm-phone reply onto its error or success model by checking one top-level key, and
 * leaves field mapping to Gson.
 */
package ru.evtatia.sdk.auth.account.emailChange.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import ru.evtatia.sdk.auth.account.emailChange.method.EmailChangeConfirmPhoneErrorResponse
import ru.evtatia.sdk.auth.account.emailChange.method.EmailChangeConfirmPhoneResponse
import ru.evtatia.sdk.auth.account.emailChange.method.EmailChangeConfirmPhoneSuccessResponse

internal class ConfirmPhoneResponseDeserializer : JsonDeserializer<EmailChangeConfirmPhoneResponse> {

    /**
     * Presence is all that counts: {"error": null} still gives the error model, and nested "error"
     * keys are ignored.
     */
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): EmailChangeConfirmPhoneResponse {
        // an "error" field selects the error model
        val clazz = if (json.asJsonObject.has("error"))
            EmailChangeConfirmPhoneErrorResponse::class.java
        else
            EmailChangeConfirmPhoneSuccessResponse::class.java

        // Delegating with the concrete class stops Gson from re-entering this deserializer for the
        // same JSON.
        return context.deserialize(json, clazz)
    }
}
