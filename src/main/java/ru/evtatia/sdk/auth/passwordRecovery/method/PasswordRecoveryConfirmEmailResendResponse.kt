/*
 * Sealed base of the email resend reply: Gson hands its parsing to ConfirmEmailResendDeserializer,
 * and sealing makes a when over its subclasses exhaustive.
 */
package ru.evtatia.sdk.auth.passwordRecovery.method

import com.google.gson.annotations.JsonAdapter
import ru.evtatia.sdk.auth.passwordRecovery.deserializer.ConfirmEmailResendDeserializer

@JsonAdapter(ConfirmEmailResendDeserializer::class)
internal sealed class PasswordRecoveryConfirmEmailResendResponse
