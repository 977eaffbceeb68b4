/*
 * QR sign-in check reply exposed as SignInQrConfirmation; decoding requires ipAddress, and the
 * other fields default to null.
 */
package ru.evtatia.sdk.signInApi.model

import kotlinx.serialization.Serializable
import ru.evtatia.sdk.signInApi.SignInQrConfirmation

@Serializable
internal data class SigninQrCheckResponse(
    val geolocation: String? = null,
    val ipAddress: String,
    val application: String? = null
) : SignInQrConfirmation
