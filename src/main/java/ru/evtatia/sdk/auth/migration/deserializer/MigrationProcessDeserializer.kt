/*
 * Turns a migration-process JSON object into the concrete MigrationProcess subtype for its current
 * step. The "step" member is read first as a Step enum, and that value alone picks one of nine
 * model classes, into which the whole object, step field included, is deserialized through Gson's
 * context. A missing or unrecognised step ends in UpdateRequiredException rather than a partly
 * filled model.
 */
package ru.evtatia.sdk.auth.migration.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import ru.evtatia.sdk.auth.UpdateRequiredException
import ru.evtatia.sdk.auth.migration.model.MigrationProcess
import ru.evtatia.sdk.auth.migration.model.MigrationProcessAcquireAuthorization
import ru.evtatia.sdk.auth.migration.model.MigrationProcessConfirmEmail
import ru.evtatia.sdk.auth.migration.model.MigrationProcessConfirmPhone
import ru.evtatia.sdk.auth.migration.model.MigrationProcessFailure
import ru.evtatia.sdk.auth.migration.model.MigrationProcessSetEmail
import ru.evtatia.sdk.auth.migration.model.MigrationProcessSetPassword
import ru.evtatia.sdk.auth.migration.model.MigrationProcessSetPhone
import ru.evtatia.sdk.auth.migration.model.MigrationProcessSetYandexToken
import ru.evtatia.sdk.auth.migration.model.MigrationProcessSuccess
import ru.evtatia.sdk.auth.migration.model.Step

internal class MigrationProcessDeserializer : JsonDeserializer<MigrationProcess> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): MigrationProcess {
        // If "step" is absent the lookup yields null and Gson returns null; a string matching no
        // Step constant also comes back null from Gson's enum adapter, so both reach the else
        // branch.
        val step: Step? = context.deserialize(json.asJsonObject["step"], Step::class.java)
        // The trailing !! turns a null result from a chosen branch into a NullPointerException, so
        // callers get a non-null MigrationProcess or an exception.
        return when (step) {
            // Example: an object whose step reads as Step.SET_PHONE is deserialized in full as
            // MigrationProcessSetPhone; every other branch follows the same one-to-one pattern.
            Step.SET_PHONE -> context.deserialize<MigrationProcessSetPhone?>(json, MigrationProcessSetPhone::class.java)
            Step.CONFIRM_PHONE -> context.deserialize<MigrationProcessConfirmPhone?>(
                json,
                MigrationProcessConfirmPhone::class.java
            )
            Step.SET_PASSWORD -> context.deserialize<MigrationProcessSetPassword?>(
                json,
                MigrationProcessSetPassword::class.java
            )
            Step.SET_EMAIL -> context.deserialize<MigrationProcessSetEmail?>(
                json,
                MigrationProcessSetEmail::class.java
            )
            Step.CONFIRM_EMAIL -> context.deserialize<MigrationProcessConfirmEmail?>(
                json,
                MigrationProcessConfirmEmail::class.java
            )
            Step.SET_YANDEX_TOKEN -> context.deserialize<MigrationProcessSetYandexToken?>(
                json,
                MigrationProcessSetYandexToken::class.java
            )
            Step.ACQUIRE_AUTHORIZATION -> context.deserialize<MigrationProcessAcquireAuthorization?>(
                json,
                MigrationProcessAcquireAuthorization::class.java
            )
            Step.MIGRATION_FAILURE -> context.deserialize<MigrationProcessFailure?>(
                json,
                MigrationProcessFailure::class.java
            )
            Step.MIGRATION_SUCCESS -> context.deserialize<MigrationProcessSuccess?>(
                json,
                MigrationProcessSuccess::class.java
            )
            else -> throw UpdateRequiredException()
        }!!
    }
}
