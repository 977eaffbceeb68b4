package ru.evtatia.sdk.auth.sessionTicket

import org.junit.Assert.assertEquals
import org.junit.Test
import ru.evtatia.sdk.auth.gson
import ru.evtatia.sdk.auth.sessionTicket.method.SessionTicketResponse
import ru.evtatia.sdk.auth.sessionTicket.method.SessionTicketVerifyRequest
import ru.evtatia.sdk.auth.sessionTicket.method.SessionTicketVerifyResponse

class SessionTicketAnswersTest {

    @Test
    fun ticketGoesBackForVerificationUnderItsOwnKey() {
        val ticket = gson.fromJson("""{"sessionTicket":"t1"}""", SessionTicketResponse::class.java)
        assertEquals("""{"sessionTicket":"t1"}""", gson.toJson(SessionTicketVerifyRequest(ticket.sessionTicket)))
        assertEquals(SessionTicketVerifyResponse("s1"), gson.fromJson("""{"secret":"s1"}""", SessionTicketVerifyResponse::class.java))
    }
}
