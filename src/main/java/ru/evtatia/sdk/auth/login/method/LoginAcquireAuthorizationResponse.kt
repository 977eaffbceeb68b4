/*
 * Sealed base for acquire-authorization replies, with success and error subtypes; Gson parses it
 * through LoginAcquireAuthorizationResponseDeserializer.
 */
package ru.evtatia.sdk.auth.login.method

import com.google.gson.annotations.JsonAdapter

import ru.evtatia.sdk.auth.login.deserializer.LoginAcquireAuthorizationResponseDeserializer

@JsonAdapter(LoginAcquireAuthorizationResponseDeserializer::class)
internal sealed class LoginAcquireAuthorizationResponse
