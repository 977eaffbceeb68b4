/*
 * Chooses the error or success model for a confirm-phone-forgot reply by a single key test, then
 * lets Gson map the same JSON into it.
 */
package ru.evtatia.sdk.auth.account.emailChange.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import ru.evtatia.sdk.auth.account.emailChange.method.EmailChangeConfirmPhoneForgotErrorResponse
import ru.evtatia.sdk.auth.account.emailChange.method.EmailChangeConfirmPhoneForgotResponse
import ru.evtatia.sdk.auth.account.emailChange.method.EmailChangeConfirmPhoneForgotSuccessResponse

internal class ConfirmPhoneForgotResponseDeserializer : JsonDeserializer<EmailChangeConfirmPhoneForgotResponse> {

    /**
     * Only key presence matters, so {"error": null} yields the error model; a reply that is an
     * array or primitive throws at asJsonObject.
     */
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): EmailChangeConfirmPhoneForgotResponse {
        // an "error" field selects the error model
        val clazz = if (json.asJsonObject.has("error"))
            EmailChangeConfirmPhoneForgotErrorResponse::class.java
        else
            EmailChangeConfirmPhoneForgotSuccessResponse::class.java

        // The concrete class is passed so the context uses its normal mapping rather than
        // re-entering this deserializer.
        return context.deserialize(json, clazz)
    }
}
