/*
 * Sealed base of the confirm-email replies, so callers can match success against error; Gson hands
 * decoding to MigrationConfirmEmailResponseDeserializer.
 */
package ru.evtatia.sdk.auth.migration.method

import com.google.gson.annotations.JsonAdapter as DeserializedBy
import ru.evtatia.sdk.auth.migration.deserializer.MigrationConfirmEmailResponseDeserializer

@DeserializedBy(MigrationConfirmEmailResponseDeserializer::class)
internal sealed class MigrationConfirmEmailResponse
