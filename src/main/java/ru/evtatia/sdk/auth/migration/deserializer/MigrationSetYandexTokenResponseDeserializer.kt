/*
 * Routes a set-Yandex-token reply to its error or success class by checking for an "error" key,
 * then hands the unchanged JSON to Gson's context.
 */
package ru.evtatia.sdk.auth.migration.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import ru.evtatia.sdk.auth.migration.method.MigrationSetYandexTokenErrorResponse
import ru.evtatia.sdk.auth.migration.method.MigrationSetYandexTokenResponse
import ru.evtatia.sdk.auth.migration.method.MigrationSetYandexTokenSuccessResponse

class MigrationSetYandexTokenResponseDeserializer : JsonDeserializer<MigrationSetYandexTokenResponse> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): MigrationSetYandexTokenResponse {
        // Example: {"error": "x"} yields MigrationSetYandexTokenErrorResponse, while a body
        // without that key yields MigrationSetYandexTokenSuccessResponse, even when its other
        // fields are absent.
        val classType = when (json.asJsonObject.has("error")) {
            true -> MigrationSetYandexTokenErrorResponse::class.java
            false -> MigrationSetYandexTokenSuccessResponse::class.java
        }

        return context.deserialize(json, classType)
    }
}
