/*
 * Picks the concrete Gson target for an acquire-authorization reply by checking the body for an
 * "error" key, then lets the context deserialize the same JSON into that class.
 */
package ru.evtatia.sdk.auth.migration.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import ru.evtatia.sdk.auth.migration.method.MigrationAcquireAuthorizationErrorResponse
import ru.evtatia.sdk.auth.migration.method.MigrationAcquireAuthorizationResponse
import ru.evtatia.sdk.auth.migration.method.MigrationAcquireAuthorizationSuccessResponse

internal class AcquireAuthorizationResponseDeserializer : JsonDeserializer<MigrationAcquireAuthorizationResponse> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): MigrationAcquireAuthorizationResponse {
        // Only the key's presence counts, so {"error": null} still maps to the error class, and a
        // body that is not an object, such as an array, makes asJsonObject throw.
        val classType = when (json.asJsonObject.has("error")) {
            true -> MigrationAcquireAuthorizationErrorResponse::class.java
            false -> MigrationAcquireAuthorizationSuccessResponse::class.java
        }

        return context.deserialize(json, classType)
    }
}
