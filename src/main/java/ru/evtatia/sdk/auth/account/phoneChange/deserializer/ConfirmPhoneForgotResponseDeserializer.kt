/*
 * Chooses between the success and error forms of the forget-old-number confirmation response by
 * whether the JSON object has an "error" key, then lets the Gson context build that concrete class
 * from the same object.
 */
package ru.evtatia.sdk.auth.account.phoneChange.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import ru.evtatia.sdk.auth.account.phoneChange.method.PhoneChangeConfirmPhoneForgotErrorResponse
import ru.evtatia.sdk.auth.account.phoneChange.method.PhoneChangeConfirmPhoneForgotResponse
import ru.evtatia.sdk.auth.account.phoneChange.method.PhoneChangeConfirmPhoneForgotSuccessResponse

/**
 * Parsing data of confirmation phone by forgetting old phone number.
 */
internal class ConfirmPhoneForgotResponseDeserializer : JsonDeserializer<PhoneChangeConfirmPhoneForgotResponse> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): PhoneChangeConfirmPhoneForgotResponse {
        var cls: Class<out PhoneChangeConfirmPhoneForgotResponse> =
            PhoneChangeConfirmPhoneForgotSuccessResponse::class.java
        // Only key presence counts, so "error": null still picks the error class; a non-object
        // input throws IllegalStateException here.
        if (json.asJsonObject.has("error")) {
            cls = PhoneChangeConfirmPhoneForgotErrorResponse::class.java
        }

        return context.deserialize(json, cls)
    }
}
