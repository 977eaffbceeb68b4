/*
 * Turns a confirm-email JSON reply into one of two concrete response types. The choice rests on
 * whether the object has an "error" key, and the same tree is then handed back to Gson to decode
 * as the chosen class.
 */
package ru.evtatia.sdk.auth.passwordRecovery.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import ru.evtatia.sdk.auth.passwordRecovery.method.PasswordRecoveryConfirmEmailErrorResponse
import ru.evtatia.sdk.auth.passwordRecovery.method.PasswordRecoveryConfirmEmailResponse
import ru.evtatia.sdk.auth.passwordRecovery.method.PasswordRecoveryConfirmEmailSuccessResponse
import java.lang.reflect.Type

internal class ConfirmEmailDeserializer : JsonDeserializer<PasswordRecoveryConfirmEmailResponse> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): PasswordRecoveryConfirmEmailResponse {

        // Only the key's presence counts, so "error": null still picks the error class. A reply
        // that is not a JSON object makes asJsonObject throw.
        val clazz = if (json.asJsonObject.has("error"))
            PasswordRecoveryConfirmEmailErrorResponse::class.java
        else
            PasswordRecoveryConfirmEmailSuccessResponse::class.java

        return context.deserialize(json, clazz)
    }
}
