/*
 * Sealed root of the identifier-entry outcomes; Gson parses it through
 * EnterIdentifierResponseDeserializer instead of reflection.
 */
package ru.evtatia.sdk.auth.login.method

import com.google.gson.annotations.JsonAdapter as a_2
import ru.evtatia.sdk.auth.login.deserializer.EnterIdentifierResponseDeserializer

@a_2(EnterIdentifierResponseDeserializer::class)
internal sealed class LoginEnterIdentifierResponse
