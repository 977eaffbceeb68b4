package ru.evtatia.sdk.auth

import retrofit2.Response
import java.io.InterruptedIOException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException
import ru.evtatia.sdk.auth.model.ErrorResponse
import ru.evtatia.sdk.auth.model.Failure
import ru.evtatia.sdk.auth.model.IllegalParametersErrorResponse
import ru.evtatia.sdk.auth.model.IllegalParametersFailure
import ru.evtatia.sdk.auth.model.InvalidTokenErrorResponse
import ru.evtatia.sdk.auth.model.InvalidTokenFailure
import ru.evtatia.sdk.auth.model.NetworkConnectionFailure
import ru.evtatia.sdk.auth.model.ProcessingRequestFailure
import ru.evtatia.sdk.auth.model.RulesViolationErrorResponse
import ru.evtatia.sdk.auth.model.RulesViolationFailure
import ru.evtatia.sdk.auth.model.TechnicalErrorResponse
import ru.evtatia.sdk.auth.model.TechnicalFailure
import ru.evtatia.sdk.auth.model.UpdateRequireFailure
import ru.evtatia.sdk.auth.model.toRuleViolationType
import ru.evtatia.sdk.signInApi.error.InvalidTokenException
import ru.evtatia.sdk.signInApi.error.PermissionErrorException
import ru.evtatia.sdk.signInApi.error.ProcessingRequestException
import ru.evtatia.sdk.signInApi.error.RuleViolationException
import ru.evtatia.sdk.signInApi.error.TechnicalErrorException

/**
 * The method is wrapped request to api server.
 * The method not throw any exception except cancellation, if an error occurs, it converted to [Failure]
 * @param block call api
 * @return[Result.Success] with body or [Result.Fail] with [Failure]
 */
internal suspend fun <T> execute(block: suspend () -> Result<T>): Result<T> =
    try {
        // Any Exception thrown by the call other than cancellation, including network errors, is
        // returned as Result.Fail rather than rethrown. Throwables that are not Exceptions still propagate.
        block.invoke()
    } catch (ex: CancellationException) {
        throw ex
    } catch (ex: Exception) {
        Result.Fail(ex.toFailure())
    }

/**
 * The method is parse response. If response was successful, body of response is serialized and returned.
 * If response error is serialized to corresponding [Failure] and returned.
 * The method not throw any exception, if an error occurs, it converted to [Failure]
 * @receiver response from api server
 * @return[Result.Success] with body or [Result.Fail] with [Failure]
 */
internal fun <T> Response<T>.parseResponse(): Result<T> = try {
    // A successful status with a null value is still reported as TechnicalFailure, never as
    // Success.
    if (isSuccessful) {
        body()?.let {
            Result.Success(it)
        } ?: TechnicalFailure().let {
            Result.Fail(it)
        }
    } else {
        // Error statuses are mapped by the parsed ErrorResponse subtype. A missing error body
        // gives TechnicalFailure.
        errorBody()?.let {
            // A body that fails to parse throws here and is turned into a Failure by the catch
            // below.
            val errorResponse: ErrorResponse = gson.fromJson(it.string(), ErrorResponse::class.java)
            // A RulesViolationErrorResponse without a rule also ends as TechnicalFailure.
            errorResponse.toFailure().let {
                Result.Fail(failure = it)
            }
        } ?: TechnicalFailure().let {
            Result.Fail(failure = it)
        }
    }
} catch (ex: Exception) {
    // Parse and read errors end here. Exception types not listed in toFailure become
    // TechnicalFailure.
    Result.Fail(ex.toFailure())
}

/**
 * Convert [Exception] to [Failure]
 */
internal fun Exception.toFailure(): Failure = when (this) {
    is SocketException,
    is SocketTimeoutException,
    is InterruptedIOException,
    is UnknownHostException -> NetworkConnectionFailure(this.message)

    is UpdateRequiredException -> UpdateRequireFailure

    is ProcessingRequestException -> ProcessingRequestFailure(this.retryAfter)

    is PermissionErrorException,
    is InvalidTokenException -> InvalidTokenFailure

    is TechnicalErrorException -> TechnicalFailure()

    is RuleViolationException -> RulesViolationFailure(this.rule.toRuleViolationType())

    else -> TechnicalFailure()
}

/**
 * Convert [ErrorResponse] to [Failure]
 * @receiver ErrorResponse
 * @return Failure
 */
internal fun ErrorResponse.toFailure(): Failure = when (this) {
    is TechnicalErrorResponse -> TechnicalFailure(this.retryAfter)
    is IllegalParametersErrorResponse -> IllegalParametersFailure(this.parameterNames)
    is InvalidTokenErrorResponse -> InvalidTokenFailure
    is RulesViolationErrorResponse -> this.rule
        ?.let { RulesViolationFailure(it) }
        ?: TechnicalFailure()
}
