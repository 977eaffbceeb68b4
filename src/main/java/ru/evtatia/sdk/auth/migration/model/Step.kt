package ru.evtatia.sdk.auth.migration.model

import com.google.gson.annotations.SerializedName

/**
 * The "step" of a migration process (wire names in the SDK's PascalCase, as its other enums).
 */
enum class Step {
    @SerializedName("SetPhone") SET_PHONE,
    @SerializedName("ConfirmPhone") CONFIRM_PHONE,
    @SerializedName("SetPassword") SET_PASSWORD,
    @SerializedName("SetEmail") SET_EMAIL,
    @SerializedName("ConfirmEmail") CONFIRM_EMAIL,
    @SerializedName("SetYandexToken") SET_YANDEX_TOKEN,
    @SerializedName("AcquireAuthorization") ACQUIRE_AUTHORIZATION,
    @SerializedName("MigrationFailure") MIGRATION_FAILURE,
    @SerializedName("MigrationSuccess") MIGRATION_SUCCESS
}
