package ru.evtatia.sdk.auth.account.phoneChange.method

import com.google.gson.annotations.SerializedName

/**
 * The model of sending confirmation code request.
 */
internal data class PhoneChangeConfirmPhoneRequest(
    @SerializedName("value") val value: String
)
