package ru.evtatia.sdk.auth.account.phoneChange.method

import com.google.gson.annotations.SerializedName
import ru.evtatia.sdk.auth.account.model.ChangePhoneProcess

/**
 * The model of forgetting current phone number response.
 */
internal data class PhoneChangeConfirmPhoneForgotSuccessResponse(
    @SerializedName("process") val process: ChangePhoneProcess
): PhoneChangeConfirmPhoneForgotResponse()
