/*
 * Phone requests are written the same way: InputType chooses between the raw and suggestion
 * classes, and Gson then serializes the object using that class's fields.
 */
package ru.evtatia.sdk.auth.migration.serializer

import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

import ru.evtatia.sdk.auth.migration.method.MigrationSetPhoneRawRequest
import ru.evtatia.sdk.auth.migration.method.MigrationSetPhoneRequest
import ru.evtatia.sdk.auth.migration.method.MigrationSetPhoneSuggestionRequest
import ru.evtatia.sdk.auth.migration.model.InputType

internal class MigrationSetPhoneRequestSerializer : JsonSerializer<MigrationSetPhoneRequest> {

    override fun serialize(
        src: MigrationSetPhoneRequest,
        typeOfSrc: Type,
        context: JsonSerializationContext,
    ): JsonElement {
        // The when must cover every InputType because its value is returned, and a wrong type for
        // the object ends in ClassCastException.
        return when (src.type) {
            InputType.RAW -> {
                context.serialize(src as MigrationSetPhoneRawRequest)
            }

            InputType.SUGGESTION -> {
                context.serialize(src as MigrationSetPhoneSuggestionRequest)
            }
        }
    }
}
