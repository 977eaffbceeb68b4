package ru.evtatia.sdk.auth.account.phoneChange.method

import com.google.gson.annotations.SerializedName
import ru.evtatia.sdk.auth.model.ProcessError

/**
 * The model of forgetting current phone number response.
 */
internal data class PhoneChangeConfirmPhoneForgotErrorResponse(
    @SerializedName("error") val error: ProcessError
): PhoneChangeConfirmPhoneForgotResponse()
