/*
 * Decodes a set-email reply into its error or success subtype by testing for an "error" member,
 * then delegates field mapping to Gson's context.
 */
package ru.evtatia.sdk.auth.migration.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import ru.evtatia.sdk.auth.migration.method.MigrationSetEmailErrorResponse
import ru.evtatia.sdk.auth.migration.method.MigrationSetEmailResponse
import ru.evtatia.sdk.auth.migration.method.MigrationSetEmailSuccessResponse

class MigrationSetEmailResponseDeserializer : JsonDeserializer<MigrationSetEmailResponse> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): MigrationSetEmailResponse {
        // Presence alone decides, so {"error": null} still selects the error class; a non-object
        // body makes asJsonObject throw.
        val classType = when (json.asJsonObject.has("error")) {
            true -> MigrationSetEmailErrorResponse::class.java
            false -> MigrationSetEmailSuccessResponse::class.java
        }

        return context.deserialize(json, classType)
    }
}
