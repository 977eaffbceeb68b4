package ru.evtatia.sdk.auth.webAuthorization.method

import com.google.gson.annotations.SerializedName

/** The page of the web service to open signed in. */
internal data class WebAuthorizationRequest(@SerializedName("targetUrl") val targetUrl: String)
