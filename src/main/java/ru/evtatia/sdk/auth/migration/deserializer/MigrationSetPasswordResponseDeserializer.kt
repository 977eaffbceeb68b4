/*
 * Chooses the error or success form of a set-password reply from one key check and lets Gson's
 * context fill the chosen class from the same JSON.
 */
package ru.evtatia.sdk.auth.migration.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import ru.evtatia.sdk.auth.migration.method.MigrationSetPasswordErrorResponse
import ru.evtatia.sdk.auth.migration.method.MigrationSetPasswordResponse
import ru.evtatia.sdk.auth.migration.method.MigrationSetPasswordSuccessResponse

class MigrationSetPasswordResponseDeserializer : JsonDeserializer<MigrationSetPasswordResponse> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): MigrationSetPasswordResponse {

        // Example: {"error": {...}} gives MigrationSetPasswordErrorResponse; a body without that
        // key gives MigrationSetPasswordSuccessResponse, its missing fields left unset.
        val classType = when (json.asJsonObject.has("error")) {
            true -> MigrationSetPasswordErrorResponse::class.java
            false -> MigrationSetPasswordSuccessResponse::class.java
        }

        return context.deserialize(json, classType)
    }
}
