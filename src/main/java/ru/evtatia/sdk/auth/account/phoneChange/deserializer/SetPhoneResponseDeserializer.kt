/*
 * Reads the set-new-phone response into its success or error subclass, chosen by whether the
 * top-level object has an "error" key, and leaves the actual field mapping to the Gson context.
 */
package ru.evtatia.sdk.auth.account.phoneChange.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import ru.evtatia.sdk.auth.account.phoneChange.method.PhoneChangeSetPhoneErrorResponse
import ru.evtatia.sdk.auth.account.phoneChange.method.PhoneChangeSetPhoneResponse
import ru.evtatia.sdk.auth.account.phoneChange.method.PhoneChangeSetPhoneSuccessResponse

/**
 * Parsing setting new phone api response.
 */
internal class SetPhoneResponseDeserializer : JsonDeserializer<PhoneChangeSetPhoneResponse> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): PhoneChangeSetPhoneResponse {

        var cls: Class<out PhoneChangeSetPhoneResponse> = PhoneChangeSetPhoneSuccessResponse::class.java
        // The check is on key presence only; the value of "error" is not examined before the class
        // is chosen.
        if (json.asJsonObject.has("error")) {
            cls = PhoneChangeSetPhoneErrorResponse::class.java
        }
        return context.deserialize(json, cls)
    }
}
