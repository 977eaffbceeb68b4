/*
 * Serializable envelope whose single error field holds a payload of any type.
 */
package ru.evtatia.sdk.signInApi.error

import kotlinx.serialization.Serializable

@Serializable
internal data class ErrorResponse<out T>(
    val error: T
)
