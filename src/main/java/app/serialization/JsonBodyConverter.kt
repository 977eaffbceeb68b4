/*
 * Adapts kotlinx.serialization to Ktor's JsonSerializer. write picks a serializer from the runtime
 * value and encodes it into a text body with the given content type. read takes the whole body as
 * text and decodes it with a serializer resolved from the requested type. The deprecated read
 * overload casts its TypeInfo and delegates to the current one, and the no-argument constructor
 * uses the shared defaultFormat instance.
 */
package app.serialization

import io.ktor.client.features.json.JsonSerializer
import io.ktor.client.features.json.serializer.buildSerializer
import io.ktor.http.ContentType
import io.ktor.http.content.OutgoingContent
import io.ktor.http.content.TextContent
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.core.Input
import io.ktor.utils.io.core.readText
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

/**
 * Serializes request bodies to JSON text and decodes response bodies to the requested type.
 *
 * @param json the [Json] instance used for serialization.
 */
class JsonBodyConverter(private val json: Json) : JsonSerializer {

    /**
     * Default json format:
     * ```
     * Json {
     *     isLenient = false
     *     ignoreUnknownKeys = false
     *     allowSpecialFloatingPointValues = true
     *     useArrayPolymorphism = false
     * }
     * ```
     */
    constructor() : this(defaultFormat)

    override fun read(type: TypeInfo, body: Input): Any {
        val rawJson = body.readText()
        // Contextual lookup; its result is not used.
        json.serializersModule.getContextual(type.type)
        // The full Kotlin type, which keeps generic arguments such as List<Item>, is preferred,
        // and the bare class is used only when it is absent.
        val serializer = type.kotlinType?.let { serializer(it) } ?: type.type.serializer()
        // If decoding yields null, the !! throws NullPointerException instead of returning null.
        return json.decodeFromString(serializer, rawJson)!!
    }

    @Suppress("DEPRECATION")
    override fun read(type: io.ktor.client.call.TypeInfo, body: Input): Any {
        return read(type as TypeInfo, body)
    }

    override fun write(data: Any, contentType: ContentType): OutgoingContent {
        @Suppress("UNCHECKED_CAST")
        val serializer = buildSerializer(data, json.serializersModule) as KSerializer<Any>
        return TextContent(json.encodeToString(serializer, data), contentType)
    }

    companion object {
        private val defaultJson: Json = Json {
            isLenient = false
            ignoreUnknownKeys = false
            allowSpecialFloatingPointValues = true
            useArrayPolymorphism = false
        }

        val defaultFormat: Json = Json {
            isLenient = false
            ignoreUnknownKeys = false
            allowSpecialFloatingPointValues = true
            useArrayPolymorphism = false
        }
    }
}
