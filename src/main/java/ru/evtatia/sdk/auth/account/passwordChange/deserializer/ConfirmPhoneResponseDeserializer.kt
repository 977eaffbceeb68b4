/*
 * Reads the phone confirmation response as its error or success class, depending on whether the
 * object has a top-level error key. The same tree is then bound through the Gson context.
 */
package ru.evtatia.sdk.auth.account.passwordChange.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import ru.evtatia.sdk.auth.account.passwordChange.method.PasswordChangeConfirmPhoneErrorResponse
import ru.evtatia.sdk.auth.account.passwordChange.method.PasswordChangeConfirmPhoneResponse
import ru.evtatia.sdk.auth.account.passwordChange.method.PasswordChangeConfirmPhoneSuccessResponse

internal class ConfirmPhoneResponseDeserializer : JsonDeserializer<PasswordChangeConfirmPhoneResponse> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): PasswordChangeConfirmPhoneResponse {
        // Presence alone decides, so an error key with a null or empty value still picks the error
        // class. A body that is not a JSON object fails in asJsonObject.
        val responseType =
            if (json.asJsonObject.has("error")) {
                PasswordChangeConfirmPhoneErrorResponse::class.java
            } else {
                PasswordChangeConfirmPhoneSuccessResponse::class.java
            }

        return context.deserialize(json, responseType)
    }
}
