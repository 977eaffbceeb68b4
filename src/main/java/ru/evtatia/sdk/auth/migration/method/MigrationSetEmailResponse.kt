/*
 * Sealed root for set-email outcomes, either success with a process or error with a ProcessError,
 * decoded through the annotated deserializer.
 */
package ru.evtatia.sdk.auth.migration.method

import com.google.gson.annotations.JsonAdapter as a_2

import ru.evtatia.sdk.auth.migration.deserializer.MigrationSetEmailResponseDeserializer

@a_2(MigrationSetEmailResponseDeserializer::class)
sealed class MigrationSetEmailResponse
