package ru.evtatia.sdk.auth.migration.method

import com.google.gson.annotations.JsonAdapter as a_2
import ru.evtatia.sdk.auth.migration.deserializer.MigrationSetYandexTokenResponseDeserializer

/**
 * Set token switch response.
 */
@a_2(MigrationSetYandexTokenResponseDeserializer::class)
sealed class MigrationSetYandexTokenResponse
