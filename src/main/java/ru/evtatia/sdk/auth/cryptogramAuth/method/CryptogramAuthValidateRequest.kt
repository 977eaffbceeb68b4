/*
 * Body of the validate request. It carries hash and salt plus an auth cryptogram, where
 * cryptogram-auth takes an access token.
 */
package ru.evtatia.sdk.auth.cryptogramAuth.method

import com.google.gson.annotations.SerializedName

data class CryptogramAuthValidateRequest(
    @SerializedName("hash")
    val hash: String,
    @SerializedName("salt")
    val salt: String,
    @SerializedName("authCryptogram")
    val authCryptogram: String,
)
