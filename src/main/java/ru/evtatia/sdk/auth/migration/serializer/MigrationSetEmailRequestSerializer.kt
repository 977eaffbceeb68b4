/*
 * Serializes a MigrationSetEmailRequest by reading its InputType and passing the object to Gson as
 * the matching raw or suggestion class, so the output carries that class's fields. A new InputType
 * value breaks compilation here until it gets a branch.
 */
package ru.evtatia.sdk.auth.migration.serializer

import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

import ru.evtatia.sdk.auth.migration.method.MigrationSetEmailRawRequest
import ru.evtatia.sdk.auth.migration.method.MigrationSetEmailRequest
import ru.evtatia.sdk.auth.migration.method.MigrationSetEmailSuggestionRequest
import ru.evtatia.sdk.auth.migration.model.InputType

internal class MigrationSetEmailRequestSerializer : JsonSerializer<MigrationSetEmailRequest> {

    override fun serialize(
        src: MigrationSetEmailRequest,
        typeOfSrc: Type,
        context: JsonSerializationContext,
    ): JsonElement {
        // A request whose type does not match its class fails on the cast.
        return when (src.type) {
            InputType.RAW -> {
                context.serialize(src as MigrationSetEmailRawRequest)
            }

            InputType.SUGGESTION -> {
                context.serialize(src as MigrationSetEmailSuggestionRequest)
            }
        }
    }
}
