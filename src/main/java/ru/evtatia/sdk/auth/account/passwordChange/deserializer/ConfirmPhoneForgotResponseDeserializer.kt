/*
 * Turns the phone-forgot confirmation response into its error or success class, based on whether
 * the object carries a top-level error key. It then hands the unchanged tree to the Gson context
 * for binding.
 */
package ru.evtatia.sdk.auth.account.passwordChange.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import ru.evtatia.sdk.auth.account.passwordChange.method.PasswordChangeConfirmPhoneForgotErrorResponse
import ru.evtatia.sdk.auth.account.passwordChange.method.PasswordChangeConfirmPhoneForgotResponse
import ru.evtatia.sdk.auth.account.passwordChange.method.PasswordChangeConfirmPhoneForgotSuccessResponse

internal class ConfirmPhoneForgotResponseDeserializer : JsonDeserializer<PasswordChangeConfirmPhoneForgotResponse> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): PasswordChangeConfirmPhoneForgotResponse {
        // A body with an error key of any value, JSON null included, is read as the error form.
        // Every other object, including {}, is read as the success form, and a non-object body
        // throws in asJsonObject.
        val responseType =
            if (json.asJsonObject.has("error")) {
                PasswordChangeConfirmPhoneForgotErrorResponse::class.java
            } else {
                PasswordChangeConfirmPhoneForgotSuccessResponse::class.java
            }

        return context.deserialize(json, responseType)
    }
}
