package ru.evtatia.sdk.auth.enrollment.method

import com.google.gson.annotations.SerializedName

/**
 * Request to set phone number for account.
 *
 * Set phone number with [phone] and [countryCode] codes in enrollment process.
 *
 * @property phone     phone.
 * @property countryCode country code.
 */
data class EnrollmentSetPhoneRequest(
    @SerializedName("phone")
    val phone: String,
    @SerializedName("countryCode")
    val countryCode: String
)
