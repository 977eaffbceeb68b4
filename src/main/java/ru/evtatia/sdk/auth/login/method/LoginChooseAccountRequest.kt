/*
 * Request body for choosing an account, which Gson writes as one "uid" field.
 */
package ru.evtatia.sdk.auth.login.method

import com.google.gson.annotations.SerializedName

internal data class LoginChooseAccountRequest(
    @SerializedName("uid")
    val uid: String
)
