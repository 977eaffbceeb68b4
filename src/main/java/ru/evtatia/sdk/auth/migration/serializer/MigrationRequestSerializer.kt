/*
 * Turns a MigrationRequest into JSON by picking its concrete class from the type field and handing
 * the object back to Gson, which writes that subclass's fields. The when is an exhaustive
 * expression over the enum, so a new Type value will not compile until it gets a branch.
 */
package ru.evtatia.sdk.auth.migration.serializer

import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

import ru.evtatia.sdk.auth.migration.method.MigrationEnrollmentRequest
import ru.evtatia.sdk.auth.migration.method.MigrationLoginRequest
import ru.evtatia.sdk.auth.migration.method.MigrationRequest
import ru.evtatia.sdk.auth.migration.method.MigrationSoffRequest

internal class MigrationRequestSerializer : JsonSerializer<MigrationRequest> {

    override fun serialize(
        src: MigrationRequest,
        typeOfSrc: Type,
        context: JsonSerializationContext,
    ): JsonElement {
        // Each cast throws ClassCastException when type disagrees with the object's real class.
        return when (src.type) {
            MigrationRequest.Type.LOGIN -> {
                context.serialize(src as MigrationLoginRequest)
            }

            MigrationRequest.Type.ENROLLMENT -> {
                context.serialize(src as MigrationEnrollmentRequest)
            }

            MigrationRequest.Type.SOFT -> {
                context.serialize(src as MigrationSoffRequest)
            }
        }
    }
}
