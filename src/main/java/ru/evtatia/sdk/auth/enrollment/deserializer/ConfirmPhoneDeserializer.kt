/*
 * Picks the phone-confirmation response class from the shape of the JSON and returns what the
 * context binds for it; the element itself is not altered.
 */
package ru.evtatia.sdk.auth.enrollment.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import ru.evtatia.sdk.auth.enrollment.method.EnrollmentConfirmPhoneErrorResponse
import ru.evtatia.sdk.auth.enrollment.method.EnrollmentConfirmPhoneResponse
import ru.evtatia.sdk.auth.enrollment.method.EnrollmentConfirmPhoneSuccessResponse

internal class ConfirmPhoneDeserializer : JsonDeserializer<EnrollmentConfirmPhoneResponse> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): EnrollmentConfirmPhoneResponse {
        // Any member named error, even a null or empty one, routes to the error class. A reply
        // without that member is treated as success, whatever else it holds.
        val responseCls = if (json.asJsonObject.has("error")) {
            EnrollmentConfirmPhoneErrorResponse::class.java
        } else {
            EnrollmentConfirmPhoneSuccessResponse::class.java
        }
        return context.deserialize(json, responseCls)
    }
}
