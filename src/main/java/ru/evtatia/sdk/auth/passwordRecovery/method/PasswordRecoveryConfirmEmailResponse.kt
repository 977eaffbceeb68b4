/*
 * Sealed base of the confirm-email reply, parsed through ConfirmEmailDeserializer instead of
 * Gson's reflective default.
 */
package ru.evtatia.sdk.auth.passwordRecovery.method

import com.google.gson.annotations.JsonAdapter
import ru.evtatia.sdk.auth.passwordRecovery.deserializer.ConfirmEmailDeserializer

@JsonAdapter(ConfirmEmailDeserializer::class)
internal sealed class PasswordRecoveryConfirmEmailResponse
