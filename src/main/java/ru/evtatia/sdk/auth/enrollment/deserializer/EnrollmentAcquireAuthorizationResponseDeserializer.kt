/*
 * Splits acquire-authorization replies into error and success classes with a single key check,
 * then binds the whole element into the chosen class through the Gson context.
 */
package ru.evtatia.sdk.auth.enrollment.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import ru.evtatia.sdk.auth.enrollment.method.EnrollmentAcquireAuthorizationErrorResponse
import ru.evtatia.sdk.auth.enrollment.method.EnrollmentAcquireAuthorizationResponse
import ru.evtatia.sdk.auth.enrollment.method.EnrollmentAcquireAuthorizationSuccessResponse

internal class EnrollmentAcquireAuthorizationResponseDeserializer : JsonDeserializer<EnrollmentAcquireAuthorizationResponse> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): EnrollmentAcquireAuthorizationResponse {
        // The presence of "error" wins over any success fields in the same object. A non-object
        // reply throws from asJsonObject.
        val responseCls = if (json.asJsonObject.has("error")) {
            EnrollmentAcquireAuthorizationErrorResponse::class.java
        } else {
            EnrollmentAcquireAuthorizationSuccessResponse::class.java
        }
        return context.deserialize(json, responseCls)
    }
}
