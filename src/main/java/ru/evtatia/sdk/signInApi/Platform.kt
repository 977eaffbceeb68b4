package ru.evtatia.sdk.signInApi

import io.github.aakira.napier.DebugAntilog
import io.github.aakira.napier.Napier
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.okhttp.OkHttp
import java.util.concurrent.TimeUnit

/**
 * The JVM side of the sign-in client: its HTTP engine (OkHttp) and Napier's log output (the client's
 * Logging feature writes through Napier, so [createHttpEngine] adds no logging of its own for debug).
 */
internal object Platform {

    @Suppress("UNUSED_PARAMETER")
    fun createHttpEngine(timeoutSec: Long, debug: Boolean): HttpClientEngine = OkHttp.create {
        config {
            connectTimeout(timeoutSec, TimeUnit.SECONDS)
            readTimeout(timeoutSec, TimeUnit.SECONDS)
            writeTimeout(timeoutSec, TimeUnit.SECONDS)
        }
    }

    fun initLogger() = Napier.base(DebugAntilog())
}
