/*
 * Request body for confirming the email, which Gson writes as one "value" string member.
 */
package ru.evtatia.sdk.auth.account.emailChange.method

import com.google.gson.annotations.SerializedName

internal data class EmailChangeConfirmEmailRequest(
    @SerializedName("value") val value: String
)
