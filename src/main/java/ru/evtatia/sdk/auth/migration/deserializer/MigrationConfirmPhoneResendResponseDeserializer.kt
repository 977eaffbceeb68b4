/*
 * Routes a confirm-phone resend reply to its error or success class by a single key check, then
 * delegates field mapping to Gson's context.
 */
package ru.evtatia.sdk.auth.migration.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import ru.evtatia.sdk.auth.migration.method.MigrationConfirmPhoneResendErrorResponse
import ru.evtatia.sdk.auth.migration.method.MigrationConfirmPhoneResendResponse
import ru.evtatia.sdk.auth.migration.method.MigrationConfirmPhoneResendSuccessResponse

internal class MigrationConfirmPhoneResendResponseDeserializer : JsonDeserializer<MigrationConfirmPhoneResendResponse> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): MigrationConfirmPhoneResendResponse {
        // A present "error" key, whatever its value, wins; without it the success class is used,
        // and a non-object body makes asJsonObject throw.
        val classType = when (json.asJsonObject.has("error")) {
            true -> MigrationConfirmPhoneResendErrorResponse::class.java
            false -> MigrationConfirmPhoneResendSuccessResponse::class.java
        }

        return context.deserialize(json, classType)
    }
}
