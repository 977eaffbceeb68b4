/*
 * Turns the JSON body of an error answer into one ErrorResponse subclass, chosen by the string in
 * error.type. The local field helper treats an absent key and an explicit JSON null alike, so
 * optional fields end up as Kotlin null.
 */
package ru.evtatia.sdk.auth.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type
import ru.evtatia.sdk.auth.model.ErrorResponse
import ru.evtatia.sdk.auth.model.IllegalParametersErrorResponse
import ru.evtatia.sdk.auth.model.InvalidTokenErrorResponse
import ru.evtatia.sdk.auth.model.RuleViolationType
import ru.evtatia.sdk.auth.model.RulesViolationErrorResponse
import ru.evtatia.sdk.auth.model.TechnicalErrorResponse

/**
 * Reads an error body {"error": {"type": ..., ...}} by its "type"; an unknown type fails to parse,
 * which parseResponse turns into TechnicalFailure.
 */
internal class ErrorResponseDeserializer : JsonDeserializer<ErrorResponse> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): ErrorResponse {
        val error = json.asJsonObject.getAsJsonObject("error")
        // For example, {"type":"TechnicalError","retryAfter":null} and a body with no retryAfter
        // key both give TechnicalErrorResponse(null).
        fun field(name: String) = error.get(name)?.takeUnless { it.isJsonNull }
        // A missing or null type falls to the else branch. The rule is read through the context,
        // so RuleViolationType's SerializedName wire names apply.
        return when (field("type")?.asString) {
            "TechnicalError" -> TechnicalErrorResponse(field("retryAfter")?.asLong)
            "IllegalParameters" -> IllegalParametersErrorResponse(field("parameterNames")?.asJsonArray?.map { it.asString }.orEmpty())
            "InvalidToken" -> InvalidTokenErrorResponse
            "RulesViolation" -> RulesViolationErrorResponse(context.deserialize<RuleViolationType>(field("rule"), RuleViolationType::class.java))
            else -> throw JsonParseException("unknown error type")
        }
    }
}
