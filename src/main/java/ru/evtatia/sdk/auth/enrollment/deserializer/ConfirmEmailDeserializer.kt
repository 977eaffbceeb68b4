/*
 * Chooses between the error and success confirm-email response classes by inspecting the JSON
 * object, then lets the Gson context bind the fields into the chosen class.
 */
package ru.evtatia.sdk.auth.enrollment.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import ru.evtatia.sdk.auth.enrollment.method.EnrollmentConfirmEmailErrorResponse
import ru.evtatia.sdk.auth.enrollment.method.EnrollmentConfirmEmailResponse
import ru.evtatia.sdk.auth.enrollment.method.EnrollmentConfirmEmailSuccessResponse

internal class ConfirmEmailDeserializer : JsonDeserializer<EnrollmentConfirmEmailResponse> {
    /**
     * Only the presence of the key matters, so {"error": null} still selects the error class. A
     * non-object element makes asJsonObject throw before any class is chosen.
     */
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): EnrollmentConfirmEmailResponse {
        // an "error" member marks an error response
        val responseCls = if (json.asJsonObject.has("error")) {
            EnrollmentConfirmEmailErrorResponse::class.java
        } else {
            EnrollmentConfirmEmailSuccessResponse::class.java
        }
        return context.deserialize(json, responseCls)
    }
}
