package ru.evtatia.sdk.auth.migration.method

import com.google.gson.annotations.SerializedName as b_2
import ru.evtatia.sdk.auth.Origin

/**
 * Soft type migration request.
 *
 * @property origin where the login was attempted.
 */
internal data class MigrationSoffRequest(@b_2("origin") val origin: Origin) :
    MigrationRequest(type = MigrationRequest.Type.SOFT)
