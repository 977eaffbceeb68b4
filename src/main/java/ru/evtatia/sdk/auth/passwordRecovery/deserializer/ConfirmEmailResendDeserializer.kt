/*
 * Decodes a resend-confirmation-email reply by branching on the presence of an "error" member. The
 * full object is then delegated to Gson's context for the picked subclass, so every field mapping
 * lives in those classes.
 */
package ru.evtatia.sdk.auth.passwordRecovery.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import ru.evtatia.sdk.auth.passwordRecovery.method.PasswordRecoveryConfirmEmailResendErrorResponse
import ru.evtatia.sdk.auth.passwordRecovery.method.PasswordRecoveryConfirmEmailResendResponse
import ru.evtatia.sdk.auth.passwordRecovery.method.PasswordRecoveryConfirmEmailResendSuccessResponse
import java.lang.reflect.Type

internal class ConfirmEmailResendDeserializer : JsonDeserializer<PasswordRecoveryConfirmEmailResendResponse> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): PasswordRecoveryConfirmEmailResendResponse {

        // Any object lacking "error" is treated as success, including an empty {}. Non-object
        // input throws from asJsonObject.
        val clazz = if (json.asJsonObject.has("error"))
            PasswordRecoveryConfirmEmailResendErrorResponse::class.java
        else
            PasswordRecoveryConfirmEmailResendSuccessResponse::class.java

        return context.deserialize(json, clazz)
    }
}
