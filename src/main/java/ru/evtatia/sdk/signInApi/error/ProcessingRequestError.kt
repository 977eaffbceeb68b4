/*
 * Serializable error payload holding a retryAfter value, which toString prints as its only field.
 */
package ru.evtatia.sdk.signInApi.error

import kotlinx.serialization.Serializable

@Serializable
internal data class ProcessingRequestError(
    val retryAfter: Long,
) {
    override fun toString(): String = "ProcessingRequestError(retryAfter=$retryAfter)"
}
