/*
 * Successful set-email outcome, holding the MigrationProcess read from the "process" key.
 */
package ru.evtatia.sdk.auth.migration.method

import com.google.gson.annotations.SerializedName as b_2

import ru.evtatia.sdk.auth.migration.model.MigrationProcess

data class MigrationSetEmailSuccessResponse(
    @field:b_2("process")
    val process: MigrationProcess
) : MigrationSetEmailResponse()
