/*
 * Body returned by the validate endpoint. Gson reads the token from the accessToken key.
 */
package ru.evtatia.sdk.auth.cryptogramAuth.method

import com.google.gson.annotations.SerializedName

data class CryptogramAuthValidateResponse(
    @SerializedName("accessToken") val accessToken: String
)
