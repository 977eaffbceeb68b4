/*
 * Maps a confirm-email JSON reply to either its error or success class. The choice rests only on
 * whether an "error" key exists. The requested typeOfT is ignored, and the class picked here alone
 * decides which fields are read.
 */
package ru.evtatia.sdk.auth.login.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import ru.evtatia.sdk.auth.login.method.LoginConfirmEmailErrorResponse
import ru.evtatia.sdk.auth.login.method.LoginConfirmEmailResponse
import ru.evtatia.sdk.auth.login.method.LoginConfirmEmailSuccessResponse

internal class ConfirmEmailResponseDeserializer : JsonDeserializer<LoginConfirmEmailResponse> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): LoginConfirmEmailResponse {
        return context.deserialize<LoginConfirmEmailResponse>(
            json,
            if (json.asJsonObject.has("error")) {
                // Selected for "error": null as well, since has() looks only at the key.
                LoginConfirmEmailErrorResponse::class.java
            } else {
                LoginConfirmEmailSuccessResponse::class.java
            }
        )
    }
}
