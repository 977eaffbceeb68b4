package ru.evtatia.sdk.auth.migration.method

import com.google.gson.annotations.SerializedName as b_2

/**
 * Set Yandex token.
 *
 * @property value token value.
 */
data class MigrationSetYandexTokenRequest(@b_2("value") val value: String)
