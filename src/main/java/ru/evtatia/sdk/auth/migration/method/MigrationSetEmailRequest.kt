/*
 * Sealed base for set-email requests: the RAW and SUGGESTION variants each pass their InputType up
 * through the constructor, and writing goes through the annotated serializer.
 */
package ru.evtatia.sdk.auth.migration.method

import com.google.gson.annotations.JsonAdapter as a_2
import com.google.gson.annotations.SerializedName as b_2

import ru.evtatia.sdk.auth.migration.model.InputType
import ru.evtatia.sdk.auth.migration.serializer.MigrationSetEmailRequestSerializer

@a_2(MigrationSetEmailRequestSerializer::class)
sealed class MigrationSetEmailRequest(
    @field:b_2("type")
    val type: InputType
)
