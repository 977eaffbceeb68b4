// Stand-in: the ThreatMetrix TrustDefender SDK that TmxProfilerImpl needs is not served here, so
// TmxProfiler.create returns this profiler, which profiles nothing and reports that it can't.
package ru.evtatia.sdk.tmx

internal object UnavailableTmxProfiler : TmxProfiler {

    private val unavailable = TmxProfiler.Result.Fail("ThreatMetrix SDK unavailable")

    override fun profile(): TmxProfiler.Result = unavailable

    override fun profile(listener: (result: TmxProfiler.Result) -> Unit) = listener(unavailable)

    // TmxProfilerImpl only logs the outcome of this call; there is nothing to log here.
    override fun profile(sessionId: String) = Unit
}
