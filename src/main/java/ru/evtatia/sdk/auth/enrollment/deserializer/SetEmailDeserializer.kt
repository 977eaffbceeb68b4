/*
 * Chooses the set-email error or success class by looking for an error key, and has the context
 * bind the unchanged element into that class.
 */
package ru.evtatia.sdk.auth.enrollment.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import ru.evtatia.sdk.auth.enrollment.method.EnrollmentSetEmailErrorResponse
import ru.evtatia.sdk.auth.enrollment.method.EnrollmentSetEmailResponse
import ru.evtatia.sdk.auth.enrollment.method.EnrollmentSetEmailSuccessResponse

internal class SetEmailDeserializer : JsonDeserializer<EnrollmentSetEmailResponse> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): EnrollmentSetEmailResponse {
        // Key presence alone decides, so {"error": null} still gives the error class. Non-object
        // JSON throws in asJsonObject.
        val responseCls = if (json.asJsonObject.has("error")) {
            EnrollmentSetEmailErrorResponse::class.java
        } else {
            EnrollmentSetEmailSuccessResponse::class.java
        }
        return context.deserialize(json, responseCls)
    }
}
