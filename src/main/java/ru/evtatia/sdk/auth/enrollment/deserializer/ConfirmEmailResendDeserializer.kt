/*
 * Maps a resend-confirm-email reply onto its error or success class and hands the untouched
 * element back to the deserialization context to bind its fields.
 */
package ru.evtatia.sdk.auth.enrollment.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import ru.evtatia.sdk.auth.enrollment.method.EnrollmentConfirmEmailResendErrorResponse
import ru.evtatia.sdk.auth.enrollment.method.EnrollmentConfirmEmailResendResponse
import ru.evtatia.sdk.auth.enrollment.method.EnrollmentConfirmEmailResendSuccessResponse

internal class ConfirmEmailResendDeserializer : JsonDeserializer<EnrollmentConfirmEmailResendResponse> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): EnrollmentConfirmEmailResendResponse {
        // The key "error" alone decides, whatever its value, so an empty or null error still
        // yields the error class. The element must be a JSON object, or asJsonObject throws.
        val responseCls = if (json.asJsonObject.has("error")) {
            EnrollmentConfirmEmailResendErrorResponse::class.java
        } else {
            EnrollmentConfirmEmailResendSuccessResponse::class.java
        }
        return context.deserialize(json, responseCls)
    }
}
