package ru.evtatia.sdk.auth.enrollment.method

import com.google.gson.annotations.SerializedName

/**
 * Request to set email for account.
 *
 * Set email with [value] in enrollment process.
 *
 * @property value email.
 */
data class EnrollmentSetEmailRequest(
    @SerializedName("value")
    val value: String
)
