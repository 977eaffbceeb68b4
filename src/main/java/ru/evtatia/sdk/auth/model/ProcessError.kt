package ru.evtatia.sdk.auth.model

/**
 * The "error" of a step answer (HTTP 200 with an error instead of a process).
 */
sealed class ProcessError

/** The server is still processing the request: ask again after retryAfter milliseconds. */
data class ErrorProcessingRequest(val retryAfter: Int?) : ProcessError()

fun ProcessError.toFailure(): Failure = when (this) {
    is ErrorProcessingRequest -> ProcessingRequestFailure(retryAfter?.toLong())
}
