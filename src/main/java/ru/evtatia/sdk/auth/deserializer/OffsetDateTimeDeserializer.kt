/*
 * Lets Gson read date-time strings as OffsetDateTime values.
 */
package ru.evtatia.sdk.auth.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import java.time.OffsetDateTime

/** Reads an ISO-8601 date-time with offset, e.g. "2024-05-01T10:00:00+03:00". */
internal class OffsetDateTimeDeserializer : JsonDeserializer<OffsetDateTime> {
    /**
     * The text must carry an offset; any string that OffsetDateTime.parse rejects throws
     * DateTimeParseException out of the deserializer.
     */
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): OffsetDateTime =
        OffsetDateTime.parse(json.asString)
}
