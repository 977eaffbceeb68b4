/*
 * Request body that posts the entered confirmation value under the JSON key "value".
 */
package ru.evtatia.sdk.auth.passwordRecovery.method

import com.google.gson.annotations.SerializedName

internal data class PasswordRecoveryConfirmEmailRequest(@SerializedName("value") val value: String)
