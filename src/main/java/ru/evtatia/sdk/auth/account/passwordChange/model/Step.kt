package ru.evtatia.sdk.auth.account.passwordChange.model

import com.google.gson.annotations.SerializedName

/**
 * The "step" of a password-change process (wire names in the SDK's PascalCase, as its other enums).
 */
enum class Step {
    @SerializedName("EnterPassword") ENTER_PASSWORD,
    @SerializedName("ConfirmPhone") CONFIRM_PHONE,
    @SerializedName("ConfirmEmail") CONFIRM_EMAIL,
    @SerializedName("SetPassword") SET_PASSWORD,
    @SerializedName("Success") SUCCESS,
    @SerializedName("Failure") FAILURE
}
