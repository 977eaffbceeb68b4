/*
 * Sealed base of the acquire-authorization replies, so callers can match success against error;
 * Gson hands decoding of this type to AcquireAuthorizationResponseDeserializer.
 */
package ru.evtatia.sdk.auth.migration.method

import com.google.gson.annotations.JsonAdapter as DeserializedBy
import ru.evtatia.sdk.auth.migration.deserializer.AcquireAuthorizationResponseDeserializer

@DeserializedBy(AcquireAuthorizationResponseDeserializer::class)
internal sealed class MigrationAcquireAuthorizationResponse
