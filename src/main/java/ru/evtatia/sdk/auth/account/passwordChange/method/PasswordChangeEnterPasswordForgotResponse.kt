/*
 * Sealed root of the enter-password-forgot response; the JsonAdapter alias makes Gson hand its
 * parsing to EnterPasswordForgotResponseDeserializer.
 */
package ru.evtatia.sdk.auth.account.passwordChange.method

import com.google.gson.annotations.JsonAdapter as ResponseDeserializer

import ru.evtatia.sdk.auth.account.passwordChange.deserializer.EnterPasswordForgotResponseDeserializer

@ResponseDeserializer(EnterPasswordForgotResponseDeserializer::class)
internal sealed class PasswordChangeEnterPasswordForgotResponse
