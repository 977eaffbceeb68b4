/*
 * Error variant of EmailChangeConfirmPhoneForgotResponse, holding the ProcessError that Gson reads
 * from the "error" member.
 */
package ru.evtatia.sdk.auth.account.emailChange.method

import com.google.gson.annotations.SerializedName
import ru.evtatia.sdk.auth.model.ProcessError

internal data class EmailChangeConfirmPhoneForgotErrorResponse(
    @SerializedName("error") val error: ProcessError
) : EmailChangeConfirmPhoneForgotResponse()
