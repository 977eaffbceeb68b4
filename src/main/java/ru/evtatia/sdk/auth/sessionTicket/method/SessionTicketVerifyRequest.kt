/*
 * Gson-mapped request body carrying one session ticket string under the JSON key "sessionTicket".
 */
package ru.evtatia.sdk.auth.sessionTicket.method

import com.google.gson.annotations.SerializedName

internal data class SessionTicketVerifyRequest(
    @SerializedName("sessionTicket") val sessionTicket: String
)
