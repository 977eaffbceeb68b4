/*
 * Sealed base of the confirm-email-resend replies, so callers can match success against error;
 * Gson hands decoding to MigrationConfirmEmailResendResponseDeserializer.
 */
package ru.evtatia.sdk.auth.migration.method

import com.google.gson.annotations.JsonAdapter as DeserializedBy
import ru.evtatia.sdk.auth.migration.deserializer.MigrationConfirmEmailResendResponseDeserializer

@DeserializedBy(MigrationConfirmEmailResendResponseDeserializer::class)
internal sealed class MigrationConfirmEmailResendResponse
