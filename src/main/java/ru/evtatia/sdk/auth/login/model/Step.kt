package ru.evtatia.sdk.auth.login.model

import com.google.gson.annotations.SerializedName

/**
 * The "step" of a login process (wire names in the SDK's PascalCase, as its other enums).
 */
enum class Step {
    @SerializedName("EnterIdentifier") ENTER_IDENTIFIER,
    @SerializedName("EnterPassword") ENTER_PASSWORD,
    @SerializedName("AcquireAuthorization") ACQUIRE_AUTHORIZATION,
    @SerializedName("EnterOauthCode") ENTER_OAUTH_CODE,
    @SerializedName("ChooseAccount") CHOOSE_ACCOUNT,
    @SerializedName("ConfirmPhone") CONFIRM_PHONE,
    @SerializedName("ConfirmEmail") CONFIRM_EMAIL,
    @SerializedName("LoginFailure") LOGIN_FAILURE,
    @SerializedName("LoginSuccess") LOGIN_SUCCESS
}
