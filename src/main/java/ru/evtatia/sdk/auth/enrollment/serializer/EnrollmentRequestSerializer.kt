package ru.evtatia.sdk.auth.enrollment.serializer

import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import ru.evtatia.sdk.auth.enrollment.method.EnrollmentRequest

/** Writes the request with the fields of its concrete class (identifier or login-oauth). */
internal class EnrollmentRequestSerializer : JsonSerializer<EnrollmentRequest> {
    override fun serialize(src: EnrollmentRequest, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        context.serialize(src, src.javaClass)
}
