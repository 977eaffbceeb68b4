/*
 * Chooses between the error and success enter-phone response classes by checking for an "error"
 * key. It then delegates decoding of the whole object to the Gson context for the chosen type.
 */
package ru.evtatia.sdk.auth.passwordRecovery.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import ru.evtatia.sdk.auth.passwordRecovery.method.PasswordRecoveryEnterPhoneErrorResponse
import ru.evtatia.sdk.auth.passwordRecovery.method.PasswordRecoveryEnterPhoneResponse
import ru.evtatia.sdk.auth.passwordRecovery.method.PasswordRecoveryEnterPhoneSuccessResponse
import java.lang.reflect.Type

class EnterPhoneDeserializer : JsonDeserializer<PasswordRecoveryEnterPhoneResponse> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): PasswordRecoveryEnterPhoneResponse {

        // Only top-level key presence matters, so an "error" whose value is null still selects the
        // error class.
        val clazz = if (json.asJsonObject.has("error"))
            PasswordRecoveryEnterPhoneErrorResponse::class.java
        else
            PasswordRecoveryEnterPhoneSuccessResponse::class.java

        return context.deserialize(json, clazz)
    }
}
