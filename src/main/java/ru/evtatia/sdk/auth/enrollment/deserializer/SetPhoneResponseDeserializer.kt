/*
 * Routes a set-phone reply to its error or success class by checking one key, then lets the Gson
 * context fill that class from the same element.
 */
package ru.evtatia.sdk.auth.enrollment.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import ru.evtatia.sdk.auth.enrollment.method.EnrollmentSetPhoneErrorResponse
import ru.evtatia.sdk.auth.enrollment.method.EnrollmentSetPhoneResponse
import ru.evtatia.sdk.auth.enrollment.method.EnrollmentSetPhoneSuccessResponse

internal class SetPhoneResponseDeserializer : JsonDeserializer<EnrollmentSetPhoneResponse> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): EnrollmentSetPhoneResponse {
        // An error key with any value, null included, selects the error class. asJsonObject throws
        // when the reply is not an object.
        val responseCls = if (json.asJsonObject.has("error")) {
            EnrollmentSetPhoneErrorResponse::class.java
        } else {
            EnrollmentSetPhoneSuccessResponse::class.java
        }
        return context.deserialize(json, responseCls)
    }
}
