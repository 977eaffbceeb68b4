/*
 * Profiling contract with a blocking call, a callback call and a session-id call that returns
 * nothing; the factory ignores its context and always returns UnavailableTmxProfiler.
 */
package ru.evtatia.sdk.tmx

import android.content.Context

interface TmxProfiler {

    sealed class Result {

        data class Success(val sessionId: String) : Result()
        data class Fail(val description: String) : Result()
    }

    fun profile(): Result

    fun profile(listener: (result: Result) -> Unit)

    fun profile(sessionId: String)

    companion object Factory {
        fun create(context: Context) : TmxProfiler {
            return UnavailableTmxProfiler // TmxProfilerImpl(context): its ThreatMetrix SDK isn't served
        }
    }
}
