/*
 * Sealed parent for forgot-flow phone confirmation replies, either a success holding process or an
 * error holding error.
 */
package ru.evtatia.sdk.auth.account.passwordChange.method

import com.google.gson.annotations.JsonAdapter as JsonDeserializer

import ru.evtatia.sdk.auth.account.passwordChange.deserializer.ConfirmPhoneForgotResponseDeserializer

/**
 * Gson builds this abstract type through the named adapter.
 */
@JsonDeserializer(ConfirmPhoneForgotResponseDeserializer::class)
sealed class PasswordChangeConfirmPhoneForgotResponse
