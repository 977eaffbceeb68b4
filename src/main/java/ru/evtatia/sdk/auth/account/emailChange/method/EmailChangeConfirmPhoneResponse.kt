package ru.evtatia.sdk.auth.account.emailChange.method

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import ru.evtatia.sdk.auth.account.emailChange.deserializer.ConfirmPhoneResponseDeserializer
import ru.evtatia.sdk.auth.account.model.ChangeEmailProcess

/**
 * Answer of the step: ConfirmPhoneResponseDeserializer reads it as the error class when it has an "error" key.
 */
@JsonAdapter(ConfirmPhoneResponseDeserializer::class)
internal sealed class EmailChangeConfirmPhoneResponse

internal data class EmailChangeConfirmPhoneSuccessResponse(
    @SerializedName("process") val process: ChangeEmailProcess
) : EmailChangeConfirmPhoneResponse()
