/*
 * Request and answer models of the login password step.
 */
package ru.evtatia.sdk.auth.login.method

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import ru.evtatia.sdk.auth.login.deserializer.EnterPasswordResponseDeserializer
import ru.evtatia.sdk.auth.login.model.LoginProcess
import ru.evtatia.sdk.auth.model.ProcessError

/**
 * Serialized as {"value": password}.
 */
internal data class LoginEnterPasswordRequest(@SerializedName("value") val value: String)

/**
 * EnterPasswordResponseDeserializer chooses which of the two subclasses to build.
 */
@JsonAdapter(EnterPasswordResponseDeserializer::class)
internal sealed class LoginEnterPasswordResponse

/**
 * An HTTP 200 answer with a ProcessError in place of a process.
 */
internal data class LoginEnterPasswordErrorResponse(@SerializedName("error") val error: ProcessError) : LoginEnterPasswordResponse()

/**
 * Carries the process at its next step.
 */
internal data class LoginEnterPasswordSuccessResponse(@SerializedName("process") val process: LoginProcess) : LoginEnterPasswordResponse()
