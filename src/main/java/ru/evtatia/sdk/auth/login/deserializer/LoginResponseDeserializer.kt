/*
 * Serves as Gson's adapter for LoginResponse and always maps the incoming JSON onto
 * LoginSuccessResponse, without checking which reply shape arrived.
 */
package ru.evtatia.sdk.auth.login.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import ru.evtatia.sdk.auth.login.method.LoginResponse
import ru.evtatia.sdk.auth.login.method.LoginSuccessResponse

internal class LoginResponseDeserializer : JsonDeserializer<LoginResponse> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): LoginResponse {
        // Delegating back to the context lets Gson apply LoginSuccessResponse's own field
        // mappings.
        return context.deserialize(json, LoginSuccessResponse::class.java)
    }
}
