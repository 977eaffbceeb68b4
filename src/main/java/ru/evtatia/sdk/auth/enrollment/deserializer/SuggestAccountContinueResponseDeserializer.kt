/*
 * Turns a suggest-account-continue JSON reply into its error or success subtype by checking for an
 * "error" key, then has Gson decode the chosen class.
 */
package ru.evtatia.sdk.auth.enrollment.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import ru.evtatia.sdk.auth.enrollment.method.EnrollmentSuggestAccountContinueErrorResponse
import ru.evtatia.sdk.auth.enrollment.method.EnrollmentSuggestAccountContinueResponse
import ru.evtatia.sdk.auth.enrollment.method.EnrollmentSuggestAccountContinueSuccessResponse

internal class SuggestAccountContinueResponseDeserializer : JsonDeserializer<EnrollmentSuggestAccountContinueResponse> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): EnrollmentSuggestAccountContinueResponse {
        // Any JSON that is not an object, JSON null included, makes asJsonObject throw an
        // IllegalStateException.
        val jsonObject = json.asJsonObject
        val clazz =
            if (jsonObject.has("error"))
                // A present "error" key picks this type even when its value is null.
                EnrollmentSuggestAccountContinueErrorResponse::class.java
            else
                EnrollmentSuggestAccountContinueSuccessResponse::class.java

        // The same element goes back to Gson with the chosen concrete class, so that class's own
        // field annotations set the mapping.
        return context.deserialize(json, clazz)
    }
}
