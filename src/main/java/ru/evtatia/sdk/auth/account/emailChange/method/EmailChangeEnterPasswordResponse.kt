package ru.evtatia.sdk.auth.account.emailChange.method

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import ru.evtatia.sdk.auth.account.emailChange.deserializer.EnterPasswordResponseDeserializer
import ru.evtatia.sdk.auth.account.model.ChangeEmailProcess
import ru.evtatia.sdk.auth.model.ProcessError

/**
 * Answer of the step: EnterPasswordResponseDeserializer reads it as the error class when it has an "error" key.
 */
@JsonAdapter(EnterPasswordResponseDeserializer::class)
internal sealed class EmailChangeEnterPasswordResponse

internal data class EmailChangeEnterPasswordSuccessResponse(
    @SerializedName("process") val process: ChangeEmailProcess
) : EmailChangeEnterPasswordResponse()

internal data class EmailChangeEnterPasswordErrorResponse(
    @SerializedName("error") val error: ProcessError
) : EmailChangeEnterPasswordResponse()
