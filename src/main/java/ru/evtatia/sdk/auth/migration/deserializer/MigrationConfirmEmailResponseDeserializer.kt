/*
 * Decodes a confirm-email reply into its error or success subtype, deciding by whether the JSON
 * object carries an "error" member.
 */
package ru.evtatia.sdk.auth.migration.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import ru.evtatia.sdk.auth.migration.method.MigrationConfirmEmailErrorResponse
import ru.evtatia.sdk.auth.migration.method.MigrationConfirmEmailResponse
import ru.evtatia.sdk.auth.migration.method.MigrationConfirmEmailSuccessResponse

internal class MigrationConfirmEmailResponseDeserializer : JsonDeserializer<MigrationConfirmEmailResponse> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): MigrationConfirmEmailResponse {
        // The value under "error" is not inspected here; the whole element goes to the chosen
        // class, so both subtypes read their fields from the same object.
        val classType = when (json.asJsonObject.has("error")) {
            true -> MigrationConfirmEmailErrorResponse::class.java
            false -> MigrationConfirmEmailSuccessResponse::class.java
        }

        return context.deserialize(json, classType)
    }
}
