/*
 * Sealed root of the confirmation outcomes; Gson parses it through
 * ConfirmPhoneResponseDeserializer instead of its reflective default.
 */
package ru.evtatia.sdk.auth.login.method

import com.google.gson.annotations.JsonAdapter as a_2
import ru.evtatia.sdk.auth.login.deserializer.ConfirmPhoneResponseDeserializer

@a_2(ConfirmPhoneResponseDeserializer::class)
internal sealed class LoginConfirmPhoneResponse
