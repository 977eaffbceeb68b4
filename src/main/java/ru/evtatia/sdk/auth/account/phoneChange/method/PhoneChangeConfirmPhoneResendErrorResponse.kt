package ru.evtatia.sdk.auth.account.phoneChange.method

import com.google.gson.annotations.SerializedName
import ru.evtatia.sdk.auth.model.ProcessError

/**
 * The model of resending confirm code response.
 */
internal data class PhoneChangeConfirmPhoneResendErrorResponse(
    @SerializedName("error") val error: ProcessError
): PhoneChangeConfirmPhoneResendResponse()
