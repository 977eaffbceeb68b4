/*
 * Resolves a resend-confirm-phone reply to its error or success class, then passes the same
 * element back to the context so that class's own binding fills it.
 */
package ru.evtatia.sdk.auth.enrollment.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import ru.evtatia.sdk.auth.enrollment.method.EnrollmentConfirmPhoneResendErrorResponse
import ru.evtatia.sdk.auth.enrollment.method.EnrollmentConfirmPhoneResendResponse
import ru.evtatia.sdk.auth.enrollment.method.EnrollmentConfirmPhoneResendSuccessResponse

internal class ConfirmPhoneResendDeserializer : JsonDeserializer<EnrollmentConfirmPhoneResendResponse> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): EnrollmentConfirmPhoneResendResponse {
        // The test is key presence only: {"error": {}} gives the error class and {} gives the
        // success class. Arrays and primitives fail in asJsonObject.
        val responseCls = if (json.asJsonObject.has("error")) {
            EnrollmentConfirmPhoneResendErrorResponse::class.java
        } else {
            EnrollmentConfirmPhoneResendSuccessResponse::class.java
        }
        return context.deserialize(json, responseCls)
    }
}
