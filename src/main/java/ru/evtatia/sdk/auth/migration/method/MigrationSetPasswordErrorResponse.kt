package ru.evtatia.sdk.auth.migration.method

import a4.b_2

import ru.evtatia.sdk.auth.model.ProcessError

/**
 * Password error outcome; error is read-only, holding a ProcessError.
 */
data class MigrationSetPasswordErrorResponse(
    @field:b_2("error")
    val error: ProcessError
) : MigrationSetPasswordResponse()
