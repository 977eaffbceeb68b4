/*
 * Implements TmxProfiler on top of TMXProfiling.getInstance(): the constructor configures and
 * initializes the SDK, and the profile calls start runs on it. The blocking profile() wraps the
 * callback variant, which maps status codes to Success or Fail and retries on TMX_NotYet. The
 * session-id variant only logs the outcome.
 */
package ru.evtatia.sdk.tmx

import android.content.Context
import android.util.Log

import com.threatmetrix.TrustDefender.TMXConfig
import com.threatmetrix.TrustDefender.TMXProfiling
import com.threatmetrix.TrustDefender.TMXProfilingConnections.TMXProfilingConnections
import com.threatmetrix.TrustDefender.TMXProfilingHandle
import com.threatmetrix.TrustDefender.TMXStatusCode

import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit

internal class TmxProfilerImpl(
    context: Context
) : TmxProfiler {

    /**
     * Configuration and init run on every construction, so each new instance initializes the
     * object returned by TMXProfiling.getInstance() again.
     */
    init {
        val config = TMXConfig()
            .setOrgId("YOUR_ORG_ID")
            .setFPServer("profiling.example")
            .setContext(context.applicationContext)
            .setProfilingConnections(TMXProfilingConnections())
            .setProfileTimeout(30, TimeUnit.SECONDS)
            .setRegisterForLocationServices(false)
        TMXProfiling.getInstance().init(config)
    }

    override fun profile(): TmxProfiler.Result {
        val queue = ArrayBlockingQueue<TmxProfiler.Result>(1)
        profile { queue.offer(it) }
        // take() blocks the caller with no timeout until the callback offers a result, and each
        // TMX_NotYet restart prolongs the wait.
        return queue.take()
    }

    override fun profile(listener: (result: TmxProfiler.Result) -> Unit) {
        TMXProfiling.getInstance().profile { result ->
            when (result?.status) {
                TMXStatusCode.TMX_OK -> listener.invoke(TmxProfiler.Result.Success(result.sessionID))
                // profiling not finished yet: start it again with the same listener
                TMXStatusCode.TMX_NotYet -> profile(listener)
                // This branch runs both for a null result and for a null status, because
                // result?.status yields null in either case.
                null -> {
                    listener.invoke(TmxProfiler.Result.Fail(if (result == null) "Result is null" else "Result.status is null"))
                }
                else -> listener.invoke(TmxProfiler.Result.Fail(result.status.toString()))
            }
            Log.d("TmxProfiler", "${result?.status}status: ")
        }
    }

    override fun profile(sessionId: String) {
        TMXProfiling.getInstance().profile(sessionId) { result: TMXProfilingHandle.Result? ->
            val resultDescription = if (result?.status == null) {
                if (result == null) "Result is null" else "Result.status is null"
            } else {
                result.status.toString()
            }
            Log.d("TmxProfiler", resultDescription)
        }
    }
}
