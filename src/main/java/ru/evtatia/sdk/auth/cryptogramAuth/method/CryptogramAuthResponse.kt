/*
 * Body returned by cryptogram-auth, read by Gson from the authCryptogram key.
 */
package ru.evtatia.sdk.auth.cryptogramAuth.method

import com.google.gson.annotations.SerializedName

data class CryptogramAuthResponse(
    @SerializedName("authCryptogram")
    val authCryptogram: String
)
