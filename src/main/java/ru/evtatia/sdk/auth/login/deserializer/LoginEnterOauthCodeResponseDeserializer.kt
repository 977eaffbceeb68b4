/*
 * Turns an OAuth-code JSON reply into its error or success class according to whether an "error"
 * key is present. The context then deserializes the same object into that class. Input that is not
 * a JSON object throws from asJsonObject.
 */
package ru.evtatia.sdk.auth.login.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import ru.evtatia.sdk.auth.login.method.LoginEnterOauthCodeErrorResponse
import ru.evtatia.sdk.auth.login.method.LoginEnterOauthCodeResponse
import ru.evtatia.sdk.auth.login.method.LoginEnterOauthCodeSuccessResponse

internal class LoginEnterOauthCodeResponseDeserializer : JsonDeserializer<LoginEnterOauthCodeResponse> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): LoginEnterOauthCodeResponse {
        return context.deserialize<LoginEnterOauthCodeResponse>(
            json,
            if (json.asJsonObject.has("error")) {
                // Picked for any "error" key, null-valued ones included.
                LoginEnterOauthCodeErrorResponse::class.java
            } else {
                LoginEnterOauthCodeSuccessResponse::class.java
            }
        )
    }
}
