/*
 * Decodes every password-recovery reply as PasswordRecoverySuccessResponse without inspecting its
 * content. Unlike its sibling deserializers, it does not check for an "error" key, so the base
 * type always yields a success instance.
 */
package ru.evtatia.sdk.auth.passwordRecovery.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import ru.evtatia.sdk.auth.passwordRecovery.method.PasswordRecoveryResponse
import ru.evtatia.sdk.auth.passwordRecovery.method.PasswordRecoverySuccessResponse
import java.lang.reflect.Type

class PasswordRecoveryResponseDeserializer : JsonDeserializer<PasswordRecoveryResponse> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): PasswordRecoveryResponse {

        return context.deserialize(json, PasswordRecoverySuccessResponse::class.java)
    }
}
