/*
 * Sealed base of the confirm-phone reply, parsed through ConfirmPhoneDeserializer instead of
 * Gson's reflective default.
 */
package ru.evtatia.sdk.auth.passwordRecovery.method

import com.google.gson.annotations.JsonAdapter
import ru.evtatia.sdk.auth.passwordRecovery.deserializer.ConfirmPhoneDeserializer

@JsonAdapter(ConfirmPhoneDeserializer::class)
internal sealed class PasswordRecoveryConfirmPhoneResponse
