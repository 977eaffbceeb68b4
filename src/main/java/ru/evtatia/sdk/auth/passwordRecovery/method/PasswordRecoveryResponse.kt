package ru.evtatia.sdk.auth.passwordRecovery.method

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import ru.evtatia.sdk.auth.passwordRecovery.deserializer.PasswordRecoveryResponseDeserializer
import ru.evtatia.sdk.auth.passwordRecovery.model.PasswordRecoveryProcess

/** Answer to starting a password recovery; read only as its success kind. */
@JsonAdapter(PasswordRecoveryResponseDeserializer::class)
sealed class PasswordRecoveryResponse

data class PasswordRecoverySuccessResponse(@SerializedName("process") val process: PasswordRecoveryProcess) : PasswordRecoveryResponse()
