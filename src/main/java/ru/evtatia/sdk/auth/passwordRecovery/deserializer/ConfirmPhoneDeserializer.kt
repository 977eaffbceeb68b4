/*
 * Maps a confirm-phone reply onto the error or success response class. It inspects only the
 * top-level "error" key and then lets the deserialization context build the chosen class from the
 * unchanged JSON.
 */
package ru.evtatia.sdk.auth.passwordRecovery.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import ru.evtatia.sdk.auth.passwordRecovery.method.PasswordRecoveryConfirmPhoneErrorResponse
import ru.evtatia.sdk.auth.passwordRecovery.method.PasswordRecoveryConfirmPhoneResponse
import ru.evtatia.sdk.auth.passwordRecovery.method.PasswordRecoveryConfirmPhoneSuccessResponse
import java.lang.reflect.Type

internal class ConfirmPhoneDeserializer : JsonDeserializer<PasswordRecoveryConfirmPhoneResponse> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): PasswordRecoveryConfirmPhoneResponse {

        // Presence is checked with has, so an "error" member holding JSON null still counts. A
        // JSON array or primitive throws here.
        val clazz = if (json.asJsonObject.has("error"))
            PasswordRecoveryConfirmPhoneErrorResponse::class.java
        else
            PasswordRecoveryConfirmPhoneSuccessResponse::class.java

        return context.deserialize(json, clazz)
    }
}
