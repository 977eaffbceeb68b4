package ru.evtatia.sdk.auth.account.emailChange.method

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import ru.evtatia.sdk.auth.account.emailChange.deserializer.SetEmailResponseDeserializer
import ru.evtatia.sdk.auth.account.model.ChangeEmailProcess
import ru.evtatia.sdk.auth.model.ProcessError

/**
 * Answer of the step: SetEmailResponseDeserializer reads it as the error class when it has an "error" key.
 */
@JsonAdapter(SetEmailResponseDeserializer::class)
internal sealed class EmailChangeSetEmailResponse

internal data class EmailChangeSetEmailSuccessResponse(
    @SerializedName("process") val process: ChangeEmailProcess
) : EmailChangeSetEmailResponse()

internal data class EmailChangeSetEmailErrorResponse(
    @SerializedName("error") val error: ProcessError
) : EmailChangeSetEmailResponse()
