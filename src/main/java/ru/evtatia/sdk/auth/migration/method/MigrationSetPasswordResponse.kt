/*
 * Sealed root for set-password outcomes, which splits into success and error and is decoded by the
 * annotated deserializer.
 */
package ru.evtatia.sdk.auth.migration.method

import com.google.gson.annotations.JsonAdapter as a_2

import ru.evtatia.sdk.auth.migration.deserializer.MigrationSetPasswordResponseDeserializer

@a_2(MigrationSetPasswordResponseDeserializer::class)
sealed class MigrationSetPasswordResponse
