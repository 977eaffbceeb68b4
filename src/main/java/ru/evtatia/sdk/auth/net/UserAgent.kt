package ru.evtatia.sdk.auth.net

import android.os.Build

/** The User-Agent of SDK requests: Android version, device and whether it is a tablet. */
internal class UserAgent(private val isTablet: Boolean) {
    val value: String
        get() = "Android/${Build.VERSION.RELEASE} (${Build.MANUFACTURER} ${Build.MODEL}; ${if (isTablet) "tablet" else "phone"})"
}

/** The host application's own user agent, sent as X-Application-User-Agent. */
internal class XApplicationUserAgent(val value: String)
