package ru.evtatia.sdk.auth.login.serializer

import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import ru.evtatia.sdk.auth.login.method.LoginRequest

/** Writes the request with the fields of its concrete class (the enrollment login's ids). */
internal class LoginRequestSerializer : JsonSerializer<LoginRequest> {
    override fun serialize(src: LoginRequest, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        context.serialize(src, src.javaClass)
}
