/*
 * Request body for email confirmation, which Gson writes as one "value" field.
 */
package ru.evtatia.sdk.auth.login.method

import com.google.gson.annotations.SerializedName

internal data class LoginConfirmEmailRequest(
    @SerializedName("value")
    val value: String
)
