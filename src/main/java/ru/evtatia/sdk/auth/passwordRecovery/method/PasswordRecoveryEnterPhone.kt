/*
 * Models the enter-phone answer as either an error or the next process; EnterPhoneDeserializer,
 * attached through @JsonAdapter, chooses which subclass Gson builds.
 */
package ru.evtatia.sdk.auth.passwordRecovery.method

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import ru.evtatia.sdk.auth.model.ProcessError
import ru.evtatia.sdk.auth.passwordRecovery.deserializer.EnterPhoneDeserializer
import ru.evtatia.sdk.auth.passwordRecovery.model.PasswordRecoveryProcess

/**
 * The adapter sits on the sealed base, so Gson uses it whenever the declared type is
 * PasswordRecoveryEnterPhoneResponse.
 */
@JsonAdapter(EnterPhoneDeserializer::class)
sealed class PasswordRecoveryEnterPhoneResponse

data class PasswordRecoveryEnterPhoneErrorResponse(@SerializedName("error") val error: ProcessError) : PasswordRecoveryEnterPhoneResponse()

data class PasswordRecoveryEnterPhoneSuccessResponse(@SerializedName("process") val process: PasswordRecoveryProcess) : PasswordRecoveryEnterPhoneResponse()
