/*
 * Sealed root for set-phone outcomes, with no fields of its own and decoding left to the annotated
 * deserializer.
 */
package ru.evtatia.sdk.auth.migration.method

import com.google.gson.annotations.JsonAdapter as a_2

import ru.evtatia.sdk.auth.migration.deserializer.MigrationSetPhoneResponseDeserializer

@a_2(MigrationSetPhoneResponseDeserializer::class)
sealed class MigrationSetPhoneResponse
