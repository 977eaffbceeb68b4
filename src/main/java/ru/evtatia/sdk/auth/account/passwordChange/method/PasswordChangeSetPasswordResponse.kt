/*
 * Sealed root of the set-password response; the JsonAdapter alias makes Gson read it through
 * SetPasswordResponseDeserializer.
 */
package ru.evtatia.sdk.auth.account.passwordChange.method

import com.google.gson.annotations.JsonAdapter as ResponseDeserializer

import ru.evtatia.sdk.auth.account.passwordChange.deserializer.SetPasswordResponseDeserializer

@ResponseDeserializer(SetPasswordResponseDeserializer::class)
internal sealed class PasswordChangeSetPasswordResponse
