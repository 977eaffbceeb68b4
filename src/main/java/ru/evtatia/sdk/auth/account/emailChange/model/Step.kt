package ru.evtatia.sdk.auth.account.emailChange.model

import com.google.gson.annotations.SerializedName

/**
 * The "step" of an email-change process (wire names in the SDK's PascalCase, as its other enums).
 */
enum class Step {
    @SerializedName("EnterPassword") ENTER_PASSWORD,
    @SerializedName("ConfirmPhone") CONFIRM_PHONE,
    @SerializedName("ConfirmEmail") CONFIRM_EMAIL,
    @SerializedName("SetEmail") SET_EMAIL,
    @SerializedName("Success") SUCCESS,
    @SerializedName("Failure") FAILURE
}
