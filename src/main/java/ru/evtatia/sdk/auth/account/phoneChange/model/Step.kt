package ru.evtatia.sdk.auth.account.phoneChange.model

import com.google.gson.annotations.SerializedName

/**
 * The "step" of a phone-change process (wire names in the SDK's PascalCase, as its other enums).
 */
enum class Step {
    @SerializedName("SetPhone") SET_PHONE,
    @SerializedName("ConfirmPhone") CONFIRM_PHONE,
    @SerializedName("Success") SUCCESS,
    @SerializedName("Failure") FAILURE
}
