package ru.evtatia.sdk.auth.passwordRecovery.model

import com.google.gson.annotations.SerializedName

/**
 * The "step" of a password-recovery process (wire names in the SDK's PascalCase, as its other
 * enums).
 */
enum class Step {
    @SerializedName("EnterPhone") ENTER_PHONE,
    @SerializedName("ChooseAccount") CHOOSE_ACCOUNT,
    @SerializedName("ConfirmPhone") CONFIRM_PHONE,
    @SerializedName("ConfirmEmail") CONFIRM_EMAIL,
    @SerializedName("SetPassword") SET_PASSWORD,
    @SerializedName("Failure") FAILURE,
    @SerializedName("Success") SUCCESS
}
