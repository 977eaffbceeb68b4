/*
 * Splits confirm-phone JSON replies into error and success classes. An "error" key picks the error
 * class, and its absence picks the success class. Gson then fills the chosen class from the same
 * object, with typeOfT playing no part.
 */
package ru.evtatia.sdk.auth.login.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import ru.evtatia.sdk.auth.login.method.LoginConfirmPhoneErrorResponse
import ru.evtatia.sdk.auth.login.method.LoginConfirmPhoneResponse
import ru.evtatia.sdk.auth.login.method.LoginConfirmPhoneSuccessResponse

internal class ConfirmPhoneResponseDeserializer : JsonDeserializer<LoginConfirmPhoneResponse> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): LoginConfirmPhoneResponse {
        return context.deserialize<LoginConfirmPhoneResponse>(
            json,
            if (json.asJsonObject.has("error")) {
                // Only the key's presence matters, so "error": null still lands here.
                LoginConfirmPhoneErrorResponse::class.java
            } else {
                LoginConfirmPhoneSuccessResponse::class.java
            }
        )
    }
}
