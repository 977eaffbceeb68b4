/*
 * Sealed parent for email confirmation replies: a success subclass with process, or an error
 * subclass with error.
 */
package ru.evtatia.sdk.auth.account.passwordChange.method

import com.google.gson.annotations.JsonAdapter as JsonDeserializer

import ru.evtatia.sdk.auth.account.passwordChange.deserializer.ConfirmEmailResponseDeserializer

/**
 * Gson hands parsing of this type to that adapter.
 */
@JsonDeserializer(ConfirmEmailResponseDeserializer::class)
sealed class PasswordChangeConfirmEmailResponse
