/*
 * Reads the set-password response as its error or success class, depending on the presence of a
 * top-level error key. It then binds the whole object through the Gson context.
 */
package ru.evtatia.sdk.auth.account.passwordChange.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import ru.evtatia.sdk.auth.account.passwordChange.method.PasswordChangeSetPasswordErrorResponse
import ru.evtatia.sdk.auth.account.passwordChange.method.PasswordChangeSetPasswordResponse
import ru.evtatia.sdk.auth.account.passwordChange.method.PasswordChangeSetPasswordSuccessResponse

internal class SetPasswordResponseDeserializer : JsonDeserializer<PasswordChangeSetPasswordResponse> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): PasswordChangeSetPasswordResponse {
        // Only the key's presence matters, so an error key holding null still picks the error
        // class. A non-object body throws in asJsonObject before any class is chosen.
        val responseType =
            if (json.asJsonObject.has("error")) {
                PasswordChangeSetPasswordErrorResponse::class.java
            } else {
                PasswordChangeSetPasswordSuccessResponse::class.java
            }

        return context.deserialize(json, responseType)
    }
}
