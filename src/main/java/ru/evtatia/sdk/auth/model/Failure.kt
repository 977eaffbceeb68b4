package ru.evtatia.sdk.auth.model

/**
 * Why an SDK call did not give a result, as the screens show it.
 */
sealed class Failure

data class TechnicalFailure(val retryAfter: Long? = null) : Failure()

data class IllegalParametersFailure(val parameterNames: List<String>) : Failure()

object InvalidTokenFailure : Failure()

data class NetworkConnectionFailure(val message: String?) : Failure()

data class ProcessingRequestFailure(val retryAfter: Long?) : Failure()

data class RulesViolationFailure(val type: RuleViolationType) : Failure()

object UpdateRequireFailure : Failure()
