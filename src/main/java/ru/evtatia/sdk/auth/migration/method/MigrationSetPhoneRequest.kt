/*
 * Sealed base for set-phone requests, whose subclasses pass their InputType in through the
 * constructor and whose writing goes through the annotated serializer.
 */
package ru.evtatia.sdk.auth.migration.method

import com.google.gson.annotations.JsonAdapter as a_2
import com.google.gson.annotations.SerializedName as b_2

import ru.evtatia.sdk.auth.migration.model.InputType
import ru.evtatia.sdk.auth.migration.serializer.MigrationSetPhoneRequestSerializer

@a_2(MigrationSetPhoneRequestSerializer::class)
sealed class MigrationSetPhoneRequest(
    @field:b_2("type")
    val type: InputType
)
