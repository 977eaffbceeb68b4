/*
 * Decides whether a confirm-email-resend reply is read as the error or the success model, then has
 * Gson fill the chosen class from the unchanged JSON.
 */
package ru.evtatia.sdk.auth.account.emailChange.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import ru.evtatia.sdk.auth.account.emailChange.method.EmailChangeConfirmEmailResendErrorResponse
import ru.evtatia.sdk.auth.account.emailChange.method.EmailChangeConfirmEmailResendResponse
import ru.evtatia.sdk.auth.account.emailChange.method.EmailChangeConfirmEmailResendSuccessResponse

internal class ConfirmEmailResendResponseDeserializer : JsonDeserializer<EmailChangeConfirmEmailResendResponse> {

    /**
     * Presence alone decides: an "error" key holding null or an empty object still picks the error
     * model, and a non-object body throws at asJsonObject.
     */
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): EmailChangeConfirmEmailResendResponse {
        // an "error" field selects the error model
        val clazz = if (json.asJsonObject.has("error"))
            EmailChangeConfirmEmailResendErrorResponse::class.java
        else
            EmailChangeConfirmEmailResendSuccessResponse::class.java

        // Uses the concrete class so Gson does not loop back into this deserializer.
        return context.deserialize(json, clazz)
    }
}
