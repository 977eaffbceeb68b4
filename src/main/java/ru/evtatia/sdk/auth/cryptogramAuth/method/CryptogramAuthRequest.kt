/*
 * Body of the cryptogram-auth request. Gson writes each field under the JSON key named in its
 * annotation.
 */
package ru.evtatia.sdk.auth.cryptogramAuth.method

import com.google.gson.annotations.SerializedName

data class CryptogramAuthRequest(
    @SerializedName("hash")
    val hash: String,
    @SerializedName("salt")
    val salt: String,
    @SerializedName("accessToken")
    val accessToken: String
)
