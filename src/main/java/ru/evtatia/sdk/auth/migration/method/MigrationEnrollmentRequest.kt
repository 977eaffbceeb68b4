/*
 * Request body asking to migrate an enrollment process, pairing its process id with a uid and
 * fixing the type to ENROLLMENT.
 */
package ru.evtatia.sdk.auth.migration.method

import com.google.gson.annotations.SerializedName as b_2

data class MigrationEnrollmentRequest(
    @field:b_2("enrollmentProcessId")
    val enrollmentProcessId: String,
    @field:b_2("uid")
    val uid: String
) : MigrationRequest(
    type = Type.ENROLLMENT
)
