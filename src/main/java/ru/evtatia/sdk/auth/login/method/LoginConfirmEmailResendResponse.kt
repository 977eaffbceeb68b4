/*
 * Sealed base for confirm-email-resend replies; Gson parses it through
 * ConfirmEmailResendResponseDeserializer.
 */
package ru.evtatia.sdk.auth.login.method

import com.google.gson.annotations.JsonAdapter

import ru.evtatia.sdk.auth.login.deserializer.ConfirmEmailResendResponseDeserializer

@JsonAdapter(ConfirmEmailResendResponseDeserializer::class)
internal sealed class LoginConfirmEmailResendResponse
