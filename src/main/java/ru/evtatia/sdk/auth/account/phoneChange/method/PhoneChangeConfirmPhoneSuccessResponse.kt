package ru.evtatia.sdk.auth.account.phoneChange.method

import com.google.gson.annotations.SerializedName
import ru.evtatia.sdk.auth.account.model.ChangePhoneProcess

/**
 * The model of sending confirmation code response.
 */
internal data class PhoneChangeConfirmPhoneSuccessResponse(
    @SerializedName("process") val process: ChangePhoneProcess
): PhoneChangeConfirmPhoneResponse()
