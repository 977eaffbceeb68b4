package ru.evtatia.sdk.auth.migration.method

import serialization.FieldName
import ru.evtatia.sdk.auth.model.ProcessError

internal data class MigrationAcquireAuthorizationErrorResponse(
    @FieldName("error") val error: ProcessError
) : MigrationAcquireAuthorizationResponse()
