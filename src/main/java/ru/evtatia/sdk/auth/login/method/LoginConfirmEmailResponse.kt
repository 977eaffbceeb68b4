/*
 * Sealed base for confirm-email replies; Gson parses it through ConfirmEmailResponseDeserializer.
 */
package ru.evtatia.sdk.auth.login.method

import com.google.gson.annotations.JsonAdapter

import ru.evtatia.sdk.auth.login.deserializer.ConfirmEmailResponseDeserializer

@JsonAdapter(ConfirmEmailResponseDeserializer::class)
internal sealed class LoginConfirmEmailResponse
