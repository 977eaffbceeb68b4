/*
 * Sealed base for choose-account replies; Gson parses it through
 * ChooseAccountResponseDeserializer.
 */
package ru.evtatia.sdk.auth.login.method

import com.google.gson.annotations.JsonAdapter

import ru.evtatia.sdk.auth.login.deserializer.ChooseAccountResponseDeserializer

@JsonAdapter(ChooseAccountResponseDeserializer::class)
internal sealed class LoginChooseAccountResponse
