/*
 * Maps the new-number confirmation response to its error subclass when the object carries an
 * "error" key and to its success subclass otherwise, delegating the field parsing to the Gson
 * context.
 */
package ru.evtatia.sdk.auth.account.phoneChange.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import ru.evtatia.sdk.auth.account.phoneChange.method.PhoneChangeConfirmPhoneErrorResponse
import ru.evtatia.sdk.auth.account.phoneChange.method.PhoneChangeConfirmPhoneResponse
import ru.evtatia.sdk.auth.account.phoneChange.method.PhoneChangeConfirmPhoneSuccessResponse

/**
 * Parsing data of confirmation new phone number response.
 */
internal class ConfirmPhoneResponseDeserializer : JsonDeserializer<PhoneChangeConfirmPhoneResponse> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): PhoneChangeConfirmPhoneResponse {
        // Success is the fallback, so an object with no "error" key is read as success whatever
        // else it holds.
        var cls: Class<out PhoneChangeConfirmPhoneResponse> = PhoneChangeConfirmPhoneSuccessResponse::class.java
        if (json.asJsonObject.has("error")) {
            cls = PhoneChangeConfirmPhoneErrorResponse::class.java
        }

        return context.deserialize(json, cls)
    }
}
