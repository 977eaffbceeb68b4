/*
 * Parses the resend-code response as either its success or its error subclass, decided solely by
 * an "error" key on the top-level object; the chosen class is then filled by Gson's normal
 * handling of that type.
 */
package ru.evtatia.sdk.auth.account.phoneChange.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import ru.evtatia.sdk.auth.account.phoneChange.method.PhoneChangeConfirmPhoneResendErrorResponse
import ru.evtatia.sdk.auth.account.phoneChange.method.PhoneChangeConfirmPhoneResendResponse
import ru.evtatia.sdk.auth.account.phoneChange.method.PhoneChangeConfirmPhoneResendSuccessResponse

/**
 * Parsing data of resending confirm codes.
 */
internal class ConfirmPhoneResendResponseDeserializer :
    JsonDeserializer<PhoneChangeConfirmPhoneResendResponse> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): PhoneChangeConfirmPhoneResendResponse {
        var cls: Class<out PhoneChangeConfirmPhoneResendResponse> =
            PhoneChangeConfirmPhoneResendSuccessResponse::class.java
        if (json.asJsonObject.has("error")) {
            cls = PhoneChangeConfirmPhoneResendErrorResponse::class.java
        }

        // The concrete subclass, not typeOfT, is passed so the context does not route back into
        // this deserializer through the base class's adapter.
        return context.deserialize(json, cls)
    }
}
