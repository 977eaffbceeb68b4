/*
 * Gson-mapped response body holding one string read from the JSON key "secret".
 */
package ru.evtatia.sdk.auth.sessionTicket.method

import com.google.gson.annotations.SerializedName

internal data class SessionTicketVerifyResponse(
    @SerializedName("secret") val secret: String
)
