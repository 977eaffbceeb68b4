/*
 * Decodes a confirm-phone reply into its error or success subtype, chosen by whether the JSON
 * object holds an "error" member.
 */
package ru.evtatia.sdk.auth.migration.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import ru.evtatia.sdk.auth.migration.method.MigrationConfirmPhoneErrorResponse
import ru.evtatia.sdk.auth.migration.method.MigrationConfirmPhoneResponse
import ru.evtatia.sdk.auth.migration.method.MigrationConfirmPhoneSuccessResponse

internal class MigrationConfrimPhoneResponseDeserializer : JsonDeserializer<MigrationConfirmPhoneResponse> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): MigrationConfirmPhoneResponse {
        // Example: {"error": "x"} becomes MigrationConfirmPhoneErrorResponse; a body without that
        // key becomes MigrationConfirmPhoneSuccessResponse, even if its other fields are missing.
        val classType = when (json.asJsonObject.has("error")) {
            true -> MigrationConfirmPhoneErrorResponse::class.java
            false -> MigrationConfirmPhoneSuccessResponse::class.java
        }

        return context.deserialize(json, classType)
    }
}
