/*
 * Turns a choose-account JSON reply into its error or success form. An object holding an "error"
 * key becomes the error type, and any other object becomes the success type. Gson then fills the
 * chosen class.
 */
package ru.evtatia.sdk.auth.login.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import ru.evtatia.sdk.auth.login.method.LoginChooseAccountErrorResponse
import ru.evtatia.sdk.auth.login.method.LoginChooseAccountResponse
import ru.evtatia.sdk.auth.login.method.LoginChooseAccountSuccessResponse

internal class ChooseAccountResponseDeserializer : JsonDeserializer<LoginChooseAccountResponse> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): LoginChooseAccountResponse {
        return context.deserialize<LoginChooseAccountResponse>(
            json,
            if (json.asJsonObject.has("error")) {
                // has() checks only that the key exists, so "error": null still selects the error
                // type.
                LoginChooseAccountErrorResponse::class.java
            } else {
                LoginChooseAccountSuccessResponse::class.java
            }
        )
    }
}
