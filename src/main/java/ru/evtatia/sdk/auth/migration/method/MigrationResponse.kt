/*
 * Sealed root for migration responses, which declares no fields and leaves all decoding to the
 * annotated deserializer.
 */
package ru.evtatia.sdk.auth.migration.method

import com.google.gson.annotations.JsonAdapter as a_2

import ru.evtatia.sdk.auth.migration.deserializer.MigrationResponseDeserializer

@a_2(MigrationResponseDeserializer::class)
sealed class MigrationResponse
