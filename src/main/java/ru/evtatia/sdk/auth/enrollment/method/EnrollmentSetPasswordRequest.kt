package ru.evtatia.sdk.auth.enrollment.method

import com.google.gson.annotations.SerializedName

/**
 * Request to set account password.
 *
 * @property value password.
 */
data class EnrollmentSetPasswordRequest(
    @SerializedName("value")
    val value: String
)
