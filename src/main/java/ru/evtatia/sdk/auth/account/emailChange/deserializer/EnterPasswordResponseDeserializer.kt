/*
 * Chooses which concrete EmailChangeEnterPasswordResponse subclass a JSON reply becomes, then has
 * Gson fill in that subclass from the same element. Only whether a top-level "error" member exists
 * matters, so {"error": null} still yields EmailChangeEnterPasswordErrorResponse, while an object
 * with no "error" member, even {}, yields the success class.
 */
package ru.evtatia.sdk.auth.account.emailChange.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import ru.evtatia.sdk.auth.account.emailChange.method.EmailChangeEnterPasswordErrorResponse
import ru.evtatia.sdk.auth.account.emailChange.method.EmailChangeEnterPasswordResponse
import ru.evtatia.sdk.auth.account.emailChange.method.EmailChangeEnterPasswordSuccessResponse

internal class EnterPasswordResponseDeserializer : JsonDeserializer<EmailChangeEnterPasswordResponse> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): EmailChangeEnterPasswordResponse {
        // asJsonObject throws IllegalStateException if the reply is an array, a primitive or JSON
        // null.
        val jsonObject = json.asJsonObject
        // A response carrying an "error" member is an error response
        val responseClass = if (jsonObject.has("error")) {
            EmailChangeEnterPasswordErrorResponse::class.java
        } else {
            EmailChangeEnterPasswordSuccessResponse::class.java
        }

        // Gson's context reads the unchanged element as the chosen class; typeOfT is not used.
        return context.deserialize(json, responseClass)
    }
}
