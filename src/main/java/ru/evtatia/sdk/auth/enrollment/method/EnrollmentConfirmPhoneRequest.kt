/*
 * Phone confirmation request body, sent with its single "value" field.
 */
package ru.evtatia.sdk.auth.enrollment.method

import com.google.gson.annotations.SerializedName

internal data class EnrollmentConfirmPhoneRequest(
        @SerializedName("value") val value: String
)
