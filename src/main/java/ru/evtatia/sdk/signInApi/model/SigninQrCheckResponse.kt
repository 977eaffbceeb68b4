package ru.evtatia.sdk.signInApi.model

import kotlinx.serialization.Serializable

/**
 * Only ipAddress is required; the other fields decode as null when absent.
 */
@Serializable
internal data class SigninQrCheckResponse(
    val geolocation: String? = null,
    val ipAddress: String,
    val application: String? = null
)
