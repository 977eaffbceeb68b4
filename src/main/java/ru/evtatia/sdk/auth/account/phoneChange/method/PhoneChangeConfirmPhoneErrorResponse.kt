package ru.evtatia.sdk.auth.account.phoneChange.method

import com.google.gson.annotations.SerializedName
import ru.evtatia.sdk.auth.model.ProcessError

/**
 * The model of confirmation new phone response.
 */
internal data class PhoneChangeConfirmPhoneErrorResponse(
    @SerializedName("error") val error: ProcessError
): PhoneChangeConfirmPhoneResponse()
