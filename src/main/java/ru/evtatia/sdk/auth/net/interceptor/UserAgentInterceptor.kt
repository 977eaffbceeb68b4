/*
 * Adds identifying headers to each request that passes through this OkHttp interceptor, then sends
 * the rebuilt request on down the chain.
 */
package ru.evtatia.sdk.auth.net.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import ru.evtatia.sdk.auth.net.UserAgent
import ru.evtatia.sdk.auth.net.XApplicationUserAgent

/** Sets User-Agent, and X-Application-User-Agent when the application gave one. */
internal class UserAgentInterceptor(
    private val userAgent: UserAgent,
    private val applicationUserAgent: XApplicationUserAgent?
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // header() replaces any User-Agent the request already has instead of adding a second one.
        val request = chain.request().newBuilder().header("User-Agent", userAgent.value)
        // The builder is changed in place, so the value let returns is not used.
        applicationUserAgent?.let { request.header("X-Application-User-Agent", it.value) }
        return chain.proceed(request.build())
    }
}
