package ru.evtatia.sdk.auth.account.socialAccount.model

import com.google.gson.annotations.SerializedName

/** The OAuth service of a social account (wire names in the SDK's PascalCase). */
enum class OauthServiceProvider {
    @SerializedName("Apple") APPLE,
    @SerializedName("Sber") SBER
}
