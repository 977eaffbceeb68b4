/*
 * Resolves a set-password reply to its error or success response class and returns the context's
 * binding of that class, leaving the element unchanged.
 */
package ru.evtatia.sdk.auth.enrollment.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import ru.evtatia.sdk.auth.enrollment.method.EnrollmentSetPasswordErrorResponse
import ru.evtatia.sdk.auth.enrollment.method.EnrollmentSetPasswordResponse
import ru.evtatia.sdk.auth.enrollment.method.EnrollmentSetPasswordSuccessResponse

internal class SetPasswordDeserializer : JsonDeserializer<EnrollmentSetPasswordResponse> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): EnrollmentSetPasswordResponse {
        // Only the key "error" is checked, not its value or any other member. An object lacking it
        // is taken as success, and a non-object throws.
        val responseCls = if (json.asJsonObject.has("error")) {
            EnrollmentSetPasswordErrorResponse::class.java
        } else {
            EnrollmentSetPasswordSuccessResponse::class.java
        }
        return context.deserialize(json, responseCls)
    }
}
