package ru.evtatia.sdk.auth.model

/**
 * The body of an HTTP error answer, read by ErrorResponseDeserializer from its "error" object.
 */
sealed class ErrorResponse

data class TechnicalErrorResponse(val retryAfter: Long? = null) : ErrorResponse()

data class IllegalParametersErrorResponse(val parameterNames: List<String>) : ErrorResponse()

object InvalidTokenErrorResponse : ErrorResponse()

data class RulesViolationErrorResponse(val rule: RuleViolationType?) : ErrorResponse()
