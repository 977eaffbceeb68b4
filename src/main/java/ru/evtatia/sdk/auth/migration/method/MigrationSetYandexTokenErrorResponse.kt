package ru.evtatia.sdk.auth.migration.method

import com.google.gson.annotations.SerializedName as b_2
import ru.evtatia.sdk.auth.model.ProcessError

/**
 * Error set token.
 *
 * @property error [ProcessError].
 */
data class MigrationSetYandexTokenErrorResponse(@b_2("error") val error: ProcessError) :
    MigrationSetYandexTokenResponse()
