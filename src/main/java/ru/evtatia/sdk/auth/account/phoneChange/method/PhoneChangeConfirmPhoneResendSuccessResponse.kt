package ru.evtatia.sdk.auth.account.phoneChange.method

import com.google.gson.annotations.SerializedName
import ru.evtatia.sdk.auth.account.model.ChangePhoneProcess

/**
 * The model of resending confirm code response.
 */
internal data class PhoneChangeConfirmPhoneResendSuccessResponse(
    @SerializedName("process") val process: ChangePhoneProcess
): PhoneChangeConfirmPhoneResendResponse()
