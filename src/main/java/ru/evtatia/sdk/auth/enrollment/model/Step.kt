package ru.evtatia.sdk.auth.enrollment.model

import com.google.gson.annotations.SerializedName

/**
 * The "step" of an enrollment process (wire names in the SDK's PascalCase, as its other enums).
 */
enum class Step {
    @SerializedName("SetPhone") SET_PHONE,
    @SerializedName("ConfirmPhone") CONFIRM_PHONE,
    @SerializedName("SetPassword") SET_PASSWORD,
    @SerializedName("SuggestAccount") SUGGEST_ACCOUNT,
    @SerializedName("SetEmail") SET_EMAIL,
    @SerializedName("ConfirmEmail") CONFIRM_EMAIL,
    @SerializedName("AcquireAuthorization") ACQUIRE_AUTHORIZATION,
    @SerializedName("EnrollmentFailure") ENROLLMENT_FAILURE,
    @SerializedName("EnrollmentSuccess") ENROLLMENT_SUCCESS
}
