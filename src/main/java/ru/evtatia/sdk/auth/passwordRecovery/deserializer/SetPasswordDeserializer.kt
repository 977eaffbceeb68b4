/*
 * Resolves a set-password reply to its error or success response class by the presence of an
 * "error" key. It then has the Gson context decode the same JSON as that class.
 */
package ru.evtatia.sdk.auth.passwordRecovery.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import ru.evtatia.sdk.auth.passwordRecovery.method.PasswordRecoverySetPasswordErrorResponse
import ru.evtatia.sdk.auth.passwordRecovery.method.PasswordRecoverySetPasswordResponse
import ru.evtatia.sdk.auth.passwordRecovery.method.PasswordRecoverySetPasswordSuccessResponse
import java.lang.reflect.Type

class SetPasswordDeserializer : JsonDeserializer<PasswordRecoverySetPasswordResponse> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): PasswordRecoverySetPasswordResponse {

        // Key presence alone decides the class, so {} selects success and "error": null selects
        // error.
        val clazz = if (json.asJsonObject.has("error"))
            PasswordRecoverySetPasswordErrorResponse::class.java
        else
            PasswordRecoverySetPasswordSuccessResponse::class.java

        return context.deserialize(json, clazz)
    }
}
