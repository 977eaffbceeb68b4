/*
 * Holds the uid and process id for an enrollment migration request, and maps that request's result
 * to an action.
 */
package ru.evtatia.sdk.auth.migration.hardMigration.commands

import app.flow2.Command
import ru.evtatia.sdk.auth.Result
import ru.evtatia.sdk.auth.migration.method.MigrationResponse

internal class MigrationEnrollmentCommand<ACTION>(
    val uid: String,
    val processId: String,
    override val transform: (Result<MigrationResponse>) -> ACTION,
) : Command
