package ru.evtatia.sdk.auth.account.emailChange.method

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import ru.evtatia.sdk.auth.account.emailChange.deserializer.ConfirmPhoneResendResponseDeserializer
import ru.evtatia.sdk.auth.account.model.ChangeEmailProcess
import ru.evtatia.sdk.auth.model.ProcessError

/**
 * Answer of the step: ConfirmPhoneResendResponseDeserializer reads it as the error class when it has an "error" key.
 */
@JsonAdapter(ConfirmPhoneResendResponseDeserializer::class)
internal sealed class EmailChangeConfirmPhoneResendResponse

internal data class EmailChangeConfirmPhoneResendSuccessResponse(
    @SerializedName("process") val process: ChangeEmailProcess
) : EmailChangeConfirmPhoneResendResponse()

internal data class EmailChangeConfirmPhoneResendErrorResponse(
    @SerializedName("error") val error: ProcessError
) : EmailChangeConfirmPhoneResendResponse()
