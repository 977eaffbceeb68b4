/*
 * Sealed root of the OAuth-code outcomes; Gson parses it through
 * LoginEnterOauthCodeResponseDeserializer instead of its reflective default.
 */
package ru.evtatia.sdk.auth.login.method

import com.google.gson.annotations.JsonAdapter as a_2
import ru.evtatia.sdk.auth.login.deserializer.LoginEnterOauthCodeResponseDeserializer

@a_2(LoginEnterOauthCodeResponseDeserializer::class)
internal sealed class LoginEnterOauthCodeResponse
