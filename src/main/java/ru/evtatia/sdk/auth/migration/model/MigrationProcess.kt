/*
 * Gives one empty class per migration step, nine in all, matching the migration Step enum, so
 * callers can branch on the class alone.
 */
package ru.evtatia.sdk.auth.migration.model

import com.google.gson.annotations.JsonAdapter
import ru.evtatia.sdk.auth.migration.deserializer.MigrationProcessDeserializer

/**
 * A migration process at one of its steps; MigrationProcessDeserializer picks the subclass by "step".
 */
@JsonAdapter(MigrationProcessDeserializer::class)
sealed class MigrationProcess

/**
 * None of these classes carry fields.
 */
class MigrationProcessSetPhone : MigrationProcess()
class MigrationProcessConfirmPhone : MigrationProcess()
class MigrationProcessSetPassword : MigrationProcess()
class MigrationProcessSetEmail : MigrationProcess()
class MigrationProcessConfirmEmail : MigrationProcess()
class MigrationProcessSetYandexToken : MigrationProcess()
class MigrationProcessAcquireAuthorization : MigrationProcess()
/**
 * The two terminal outcomes of a migration: failure and success.
 */
class MigrationProcessFailure : MigrationProcess()
class MigrationProcessSuccess : MigrationProcess()
