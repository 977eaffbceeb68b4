/*
 * Maps every MigrationResponse body to MigrationSuccessResponse, whatever keys it holds, with no
 * error check of the kind the sibling deserializers make.
 */
package ru.evtatia.sdk.auth.migration.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import ru.evtatia.sdk.auth.migration.method.MigrationResponse
import ru.evtatia.sdk.auth.migration.method.MigrationSuccessResponse

class MigrationResponseDeserializer : JsonDeserializer<MigrationResponse> {

    /**
     * The element goes straight to the success type's deserialization, object or not.
     */
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): MigrationResponse = context.deserialize(json, MigrationSuccessResponse::class.java)
}
