package ru.evtatia.sdk.auth.login.serializer

import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import ru.evtatia.sdk.auth.login.method.LoginEnterOauthCodeRequest

/** Writes the request with the fields of its concrete Apple or Sber class. */
internal class LoginEnterOauthCodeRequestSerializer : JsonSerializer<LoginEnterOauthCodeRequest> {
    override fun serialize(src: LoginEnterOauthCodeRequest, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        context.serialize(src, src.javaClass)
}
