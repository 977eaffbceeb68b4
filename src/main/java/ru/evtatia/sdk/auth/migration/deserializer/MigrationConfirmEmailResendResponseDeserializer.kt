/*
 * Chooses between the error and success forms of a confirm-email resend reply and hands the
 * unchanged JSON to Gson's context for the chosen class.
 */
package ru.evtatia.sdk.auth.migration.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import ru.evtatia.sdk.auth.migration.method.MigrationConfirmEmailResendErrorResponse
import ru.evtatia.sdk.auth.migration.method.MigrationConfirmEmailResendResponse
import ru.evtatia.sdk.auth.migration.method.MigrationConfirmEmailResendSuccessResponse

internal class MigrationConfirmEmailResendResponseDeserializer : JsonDeserializer<MigrationConfirmEmailResendResponse> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): MigrationConfirmEmailResendResponse {
        // Example: {"error": {...}} yields MigrationConfirmEmailResendErrorResponse, while {} or
        // any body lacking that key yields the success form with its fields left unset.
        val classType = when (json.asJsonObject.has("error")) {
            true -> MigrationConfirmEmailResendErrorResponse::class.java
            false -> MigrationConfirmEmailResendSuccessResponse::class.java
        }

        return context.deserialize(json, classType)
    }
}
