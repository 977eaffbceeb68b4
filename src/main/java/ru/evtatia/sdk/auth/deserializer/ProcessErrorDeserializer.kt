package ru.evtatia.sdk.auth.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import ru.evtatia.sdk.auth.UpdateRequiredException
import ru.evtatia.sdk.auth.model.ErrorProcessingRequest
import ru.evtatia.sdk.auth.model.ProcessError

/**
 * Picks the ProcessError kind by its "type" (PascalCase, as the SDK's other tags); like the process
 * deserializers, a kind this SDK does not know throws UpdateRequiredException.
 */
internal class ProcessErrorDeserializer : JsonDeserializer<ProcessError> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): ProcessError {
        val obj = json.asJsonObject
        return when (obj.get("type")?.asString) {
            "ProcessingRequest" -> ErrorProcessingRequest(obj.get("retryAfter")?.takeUnless { it.isJsonNull }?.asInt)
            else -> throw UpdateRequiredException()
        }
    }
}
