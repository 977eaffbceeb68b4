/*
 * Sealed parent for forgot-flow email confirmation replies, either a success holding process or an
 * error holding error.
 */
package ru.evtatia.sdk.auth.account.passwordChange.method

import com.google.gson.annotations.JsonAdapter as JsonDeserializer

import ru.evtatia.sdk.auth.account.passwordChange.deserializer.ConfirmEmailForgotResponseDeserializer

/**
 * Gson builds this abstract type through the named adapter.
 */
@JsonDeserializer(ConfirmEmailForgotResponseDeserializer::class)
sealed class PasswordChangeConfirmEmailForgotResponse
