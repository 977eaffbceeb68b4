/*
 * Sealed root of the enter-password response, which Gson parses through
 * EnterPasswordResponseDeserializer rather than by reflection.
 */
package ru.evtatia.sdk.auth.account.passwordChange.method

import com.google.gson.annotations.JsonAdapter as ResponseDeserializer

import ru.evtatia.sdk.auth.account.passwordChange.deserializer.EnterPasswordResponseDeserializer

@ResponseDeserializer(EnterPasswordResponseDeserializer::class)
internal sealed class PasswordChangeEnterPasswordResponse
