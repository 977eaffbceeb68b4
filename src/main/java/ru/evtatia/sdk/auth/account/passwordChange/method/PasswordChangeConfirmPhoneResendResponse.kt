/*
 * Sealed root of the confirm-phone resend response, which Gson parses through
 * ConfirmPhoneResendResponseDeserializer rather than by reflection, since the type has no fields.
 */
package ru.evtatia.sdk.auth.account.passwordChange.method

import com.google.gson.annotations.JsonAdapter as ResponseDeserializer

import ru.evtatia.sdk.auth.account.passwordChange.deserializer.ConfirmPhoneResendResponseDeserializer

@ResponseDeserializer(ConfirmPhoneResendResponseDeserializer::class)
internal sealed class PasswordChangeConfirmPhoneResendResponse
