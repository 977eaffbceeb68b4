/*
 * Sealed root of the resend outcomes; Gson parses it through
 * ConfirmPhoneResendResponseDeserializer instead of reflection.
 */
package ru.evtatia.sdk.auth.login.method

import com.google.gson.annotations.JsonAdapter as a_2
import ru.evtatia.sdk.auth.login.deserializer.ConfirmPhoneResendResponseDeserializer

@a_2(ConfirmPhoneResendResponseDeserializer::class)
internal sealed class LoginConfirmPhoneResendResponse
