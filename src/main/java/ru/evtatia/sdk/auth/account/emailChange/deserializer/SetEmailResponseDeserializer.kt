/*
 * Sorts a set-email JSON reply into EmailChangeSetEmailErrorResponse or
 * EmailChangeSetEmailSuccessResponse by the presence of a top-level "error" member, then has Gson
 * fill in that class. For example, {"error": {...}} gives the error class, and any object lacking
 * that key falls through to the success class.
 */
package ru.evtatia.sdk.auth.account.emailChange.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import ru.evtatia.sdk.auth.account.emailChange.method.EmailChangeSetEmailErrorResponse
import ru.evtatia.sdk.auth.account.emailChange.method.EmailChangeSetEmailResponse
import ru.evtatia.sdk.auth.account.emailChange.method.EmailChangeSetEmailSuccessResponse

internal class SetEmailResponseDeserializer : JsonDeserializer<EmailChangeSetEmailResponse> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): EmailChangeSetEmailResponse {
        // asJsonObject throws IllegalStateException if the reply is not a JSON object.
        val jsonObject = json.asJsonObject
        // A response carrying an "error" member is an error response
        val responseClass = if (jsonObject.has("error")) {
            EmailChangeSetEmailErrorResponse::class.java
        } else {
            EmailChangeSetEmailSuccessResponse::class.java
        }

        // The original element is passed on whole, so the chosen class sees every member.
        return context.deserialize(json, responseClass)
    }
}
