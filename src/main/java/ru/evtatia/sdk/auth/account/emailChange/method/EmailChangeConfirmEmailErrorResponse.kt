/*
 * Error variant of EmailChangeConfirmEmailResponse, holding the ProcessError that Gson reads from
 * the reply's "error" member.
 */
package ru.evtatia.sdk.auth.account.emailChange.method

import com.google.gson.annotations.SerializedName
import ru.evtatia.sdk.auth.model.ProcessError

internal data class EmailChangeConfirmEmailErrorResponse(
    @SerializedName("error") val error: ProcessError
) : EmailChangeConfirmEmailResponse()
