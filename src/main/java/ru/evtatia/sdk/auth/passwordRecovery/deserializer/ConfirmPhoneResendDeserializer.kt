/*
 * Splits a resend-phone-code reply into error and success variants by testing for a top-level
 * "error" key. It then asks the context to decode the same element into that variant, so this
 * class holds no field logic.
 */
package ru.evtatia.sdk.auth.passwordRecovery.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import ru.evtatia.sdk.auth.passwordRecovery.method.PasswordRecoveryConfirmPhoneResendErrorResponse
import ru.evtatia.sdk.auth.passwordRecovery.method.PasswordRecoveryConfirmPhoneResendResponse
import ru.evtatia.sdk.auth.passwordRecovery.method.PasswordRecoveryConfirmPhoneResendSuccessResponse
import java.lang.reflect.Type

internal class ConfirmPhoneResendDeserializer : JsonDeserializer<PasswordRecoveryConfirmPhoneResendResponse> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): PasswordRecoveryConfirmPhoneResendResponse {

        // If "error" is absent, even from {}, the success class is used. Input that is not an
        // object fails at asJsonObject.
        val clazz = if (json.asJsonObject.has("error"))
            PasswordRecoveryConfirmPhoneResendErrorResponse::class.java
        else
            PasswordRecoveryConfirmPhoneResendSuccessResponse::class.java

        return context.deserialize(json, clazz)
    }
}
