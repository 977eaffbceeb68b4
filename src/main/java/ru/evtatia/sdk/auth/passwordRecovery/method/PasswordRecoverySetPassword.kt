/*
 * Models the set-password answer as a ProcessError or the next process; SetPasswordDeserializer,
 * attached through @JsonAdapter, decides which of the two subclasses Gson builds.
 */
package ru.evtatia.sdk.auth.passwordRecovery.method

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import ru.evtatia.sdk.auth.model.ProcessError
import ru.evtatia.sdk.auth.passwordRecovery.deserializer.SetPasswordDeserializer
import ru.evtatia.sdk.auth.passwordRecovery.model.PasswordRecoveryProcess

@JsonAdapter(SetPasswordDeserializer::class)
sealed class PasswordRecoverySetPasswordResponse

data class PasswordRecoverySetPasswordErrorResponse(@SerializedName("error") val error: ProcessError) : PasswordRecoverySetPasswordResponse()

/**
 * The process reached after the password is set; its step decides which PasswordRecoveryProcess
 * subclass it is.
 */
data class PasswordRecoverySetPasswordSuccessResponse(@SerializedName("process") val process: PasswordRecoveryProcess) : PasswordRecoverySetPasswordResponse()
