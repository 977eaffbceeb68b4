/*
 * Splits a confirm-email reply into its error or success model by inspecting the top-level JSON
 * object, then delegates the actual field mapping to Gson.
 */
package ru.evtatia.sdk.auth.account.emailChange.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import ru.evtatia.sdk.auth.account.emailChange.method.EmailChangeConfirmEmailErrorResponse
import ru.evtatia.sdk.auth.account.emailChange.method.EmailChangeConfirmEmailResponse
import ru.evtatia.sdk.auth.account.emailChange.method.EmailChangeConfirmEmailSuccessResponse

internal class ConfirmEmailResponseDeserializer : JsonDeserializer<EmailChangeConfirmEmailResponse> {

    /**
     * The key is checked only at the top level; an "error" nested inside another field does not
     * count, while {"error": null} does.
     */
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): EmailChangeConfirmEmailResponse {
        // an "error" field selects the error model
        val clazz = if (json.asJsonObject.has("error"))
            EmailChangeConfirmEmailErrorResponse::class.java
        else
            EmailChangeConfirmEmailSuccessResponse::class.java

        // Deserializing as the concrete class keeps Gson from calling this deserializer again for
        // the same value.
        return context.deserialize(json, clazz)
    }
}
