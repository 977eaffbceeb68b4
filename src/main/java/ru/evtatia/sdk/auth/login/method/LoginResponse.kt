/*
 * Answer to starting a login.
 */
package ru.evtatia.sdk.auth.login.method

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import ru.evtatia.sdk.auth.login.deserializer.LoginResponseDeserializer
import ru.evtatia.sdk.auth.login.model.LoginProcess

/**
 * Built by LoginResponseDeserializer; the success response is the only subclass.
 */
@JsonAdapter(LoginResponseDeserializer::class)
sealed class LoginResponse

data class LoginSuccessResponse(@SerializedName("process") val process: LoginProcess) : LoginResponse()
