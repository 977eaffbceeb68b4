/*
 * Sealed base of the phone resend reply: Gson hands its parsing to ConfirmPhoneResendDeserializer,
 * and sealing makes a when over its subclasses exhaustive.
 */
package ru.evtatia.sdk.auth.passwordRecovery.method

import com.google.gson.annotations.JsonAdapter
import ru.evtatia.sdk.auth.passwordRecovery.deserializer.ConfirmPhoneResendDeserializer

@JsonAdapter(ConfirmPhoneResendDeserializer::class)
internal sealed class PasswordRecoveryConfirmPhoneResendResponse
