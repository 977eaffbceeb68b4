/*
 * Decodes a set-phone reply into its error or success subtype, chosen by whether the JSON object
 * carries an "error" member.
 */
package ru.evtatia.sdk.auth.migration.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import ru.evtatia.sdk.auth.migration.method.MigrationSetPhoneErrorResponse
import ru.evtatia.sdk.auth.migration.method.MigrationSetPhoneResponse
import ru.evtatia.sdk.auth.migration.method.MigrationSetPhoneSuccessResponse

class MigrationSetPhoneResponseDeserializer : JsonDeserializer<MigrationSetPhoneResponse> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): MigrationSetPhoneResponse {
        // The value under "error" is not examined; any body lacking the key, including {}, becomes
        // the success class, and a non-object body makes asJsonObject throw.
        val classType = when (json.asJsonObject.has("error")) {
            true -> MigrationSetPhoneErrorResponse::class.java
            false -> MigrationSetPhoneSuccessResponse::class.java
        }

        return context.deserialize(json, classType)
    }
}
