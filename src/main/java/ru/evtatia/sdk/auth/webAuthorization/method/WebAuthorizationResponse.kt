package ru.evtatia.sdk.auth.webAuthorization.method

import com.google.gson.annotations.SerializedName

/** Where to open the browser: it signs the user in, then goes on to the target page. */
internal data class WebAuthorizationResponse(@SerializedName("landingUrl") val landingUrl: String)
