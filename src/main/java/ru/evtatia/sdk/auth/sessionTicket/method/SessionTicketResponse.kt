/*
 * Gson-mapped response body holding one session ticket string under the JSON key "sessionTicket".
 */
package ru.evtatia.sdk.auth.sessionTicket.method

import com.google.gson.annotations.SerializedName

internal data class SessionTicketResponse(
    @SerializedName("sessionTicket") val sessionTicket: String
)
