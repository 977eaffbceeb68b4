package ru.evtatia.sdk.auth

import ru.evtatia.sdk.auth.model.Failure

/**
 * Outcome of an SDK call: the parsed body, or the Failure it ended in.
 */
sealed class Result<out T> {
    data class Success<out T>(val value: T) : Result<T>()

    data class Fail(val failure: Failure) : Result<Nothing>() {
        val value: Failure get() = failure
    }

    /** The body of a Success or the Failure of a Fail, for callers that only look at its type. */
    fun value(): Any? = when (this) {
        is Success -> value
        is Fail -> failure
    }
}
