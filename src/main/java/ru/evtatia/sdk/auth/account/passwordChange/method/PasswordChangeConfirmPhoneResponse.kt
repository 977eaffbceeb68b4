/*
 * Sealed root of the confirm-phone response, which Gson reads through
 * ConfirmPhoneResponseDeserializer instead of by reflecting over its fields.
 */
package ru.evtatia.sdk.auth.account.passwordChange.method

import com.google.gson.annotations.JsonAdapter as ResponseDeserializer

import ru.evtatia.sdk.auth.account.passwordChange.deserializer.ConfirmPhoneResponseDeserializer

@ResponseDeserializer(ConfirmPhoneResponseDeserializer::class)
internal sealed class PasswordChangeConfirmPhoneResponse
