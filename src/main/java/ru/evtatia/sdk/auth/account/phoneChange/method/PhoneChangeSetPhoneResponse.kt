package ru.evtatia.sdk.auth.account.phoneChange.method

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import ru.evtatia.sdk.auth.account.phoneChange.deserializer.SetPhoneResponseDeserializer
import ru.evtatia.sdk.auth.account.model.ChangePhoneProcess
import ru.evtatia.sdk.auth.model.ProcessError

/**
 * Answer of the step: SetPhoneResponseDeserializer reads it as the error class when it has an "error" key.
 */
@JsonAdapter(SetPhoneResponseDeserializer::class)
internal sealed class PhoneChangeSetPhoneResponse

internal data class PhoneChangeSetPhoneSuccessResponse(
    @SerializedName("process") val process: ChangePhoneProcess
) : PhoneChangeSetPhoneResponse()

internal data class PhoneChangeSetPhoneErrorResponse(
    @SerializedName("error") val error: ProcessError
) : PhoneChangeSetPhoneResponse()
