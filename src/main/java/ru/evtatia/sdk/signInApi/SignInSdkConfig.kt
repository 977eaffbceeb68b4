package ru.evtatia.sdk.signInApi

/**
 * Sdk config.
 * @property host endpoint address for api (by default the QR sign-in stand-in on this machine)
 * @property token api auth token
 * @property isDebug this flag define enable logging
 * @property userAgent user agent
 * @property acceptLanguage accept language header value, i.e. en-US,en
 */
data class SignInSdkConfig(
    val host: String = "http://127.0.0.1:8084",
    val token: String,
    val isDebug: Boolean,
    val userAgent: String? = null,
    val applicationUserAgent: String? = null,
    val acceptLanguage: String? = null
)
