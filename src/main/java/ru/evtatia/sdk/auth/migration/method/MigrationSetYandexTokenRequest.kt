package ru.evtatia.sdk.auth.migration.method

import a4.b_2

/**
 * Set Yandex token.
 *
 * @property value token value.
 */
data class MigrationSetYandexTokenRequest(@b_2("value") val value: String)
