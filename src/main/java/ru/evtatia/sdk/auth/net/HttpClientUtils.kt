/*
 * Builds an OkHttpClient with 30-second read and connect timeouts, a pool of up to 4 idle
 * connections kept for 10 minutes, and redirects switched off, so 3xx responses reach the caller
 * unchanged. Each request goes through a UserAgentInterceptor whose device kind comes from the
 * is_tablet resource. The debug flag goes to applySslSocketFactory and also picks the
 * hostname-verifier lambda before buildWithDebugLogger finishes the builder.
 */
package ru.evtatia.sdk.auth.net

import android.content.Context
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import ru.renvivia.jewelercalculator.R
import ru.evtatia.sdk.auth.net.interceptor.UserAgentInterceptor
import java.util.concurrent.TimeUnit
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSession

/**
 * Returns whatever the process-wide default verifier of HttpsURLConnection decides for this host
 * and TLS session.
 */
private fun verifyHostname(hostname: String, session: SSLSession): Boolean {
    return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
}

internal fun createHttpClient(context: Context, applicationUserAgent: String? = null, isDebugMode: Boolean): OkHttpClient {
    val builder = OkHttpClient.Builder()
        .readTimeout(HTTP_TIMEOUT, TimeUnit.SECONDS)
        .connectTimeout(HTTP_TIMEOUT, TimeUnit.SECONDS)
        .connectionPool(ConnectionPool(HTTP_POOL_SIZE, HTTP_KEEP_ALIVE_TIMEOUT, TimeUnit.MINUTES))
        .followSslRedirects(false)
        .followRedirects(false)
        .addInterceptor(
            UserAgentInterceptor(
                UserAgent(isTablet(context)),
                applicationUserAgent?.let { XApplicationUserAgent(it) }
            )
        )
        .withAcceptLanguage()
        .applySslSocketFactory(isDebugMode)
        .let {
            if (isDebugMode) {
                // debug builds verify hostnames with the platform default verifier
                it.hostnameVerifier { hostname, session -> verifyHostname(hostname, session) }
            } else {
                it
            }
        }
    val buildWithDebugLogger = builder.buildWithDebugLogger()
    return buildWithDebugLogger
}

internal const val HTTP_TIMEOUT = 30L

private const val HTTP_POOL_SIZE = 4

/**
 * Measured in minutes where it is used, unlike HTTP_TIMEOUT, which is in seconds.
 */
private const val HTTP_KEEP_ALIVE_TIMEOUT = 10L

internal fun isTablet(context: Context): Boolean {
    return context.resources.getBoolean(R.bool.is_tablet)
}
