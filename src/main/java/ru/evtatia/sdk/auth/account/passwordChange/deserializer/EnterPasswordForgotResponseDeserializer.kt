/*
 * Maps the forgot-password response from the enter-password step to its error or success class by
 * checking for a top-level error key. The whole object is then passed to the Gson context for
 * binding.
 */
package ru.evtatia.sdk.auth.account.passwordChange.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import ru.evtatia.sdk.auth.account.passwordChange.method.PasswordChangeEnterPasswordForgotErrorResponse
import ru.evtatia.sdk.auth.account.passwordChange.method.PasswordChangeEnterPasswordForgotResponse
import ru.evtatia.sdk.auth.account.passwordChange.method.PasswordChangeEnterPasswordForgotSuccessResponse

internal class EnterPasswordForgotResponseDeserializer : JsonDeserializer<PasswordChangeEnterPasswordForgotResponse> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): PasswordChangeEnterPasswordForgotResponse {
        // Any error key, whatever its value, even JSON null, selects the error form. Objects
        // without it, {} included, become the success form, and a non-object body throws in
        // asJsonObject.
        val responseType =
            if (json.asJsonObject.has("error")) {
                PasswordChangeEnterPasswordForgotErrorResponse::class.java
            } else {
                PasswordChangeEnterPasswordForgotSuccessResponse::class.java
            }

        return context.deserialize(json, responseType)
    }
}
