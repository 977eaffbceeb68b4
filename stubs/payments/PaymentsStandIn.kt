package payments

import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Stand-in for the payments service of the checkout and the licence check (the setting
 * payments.handlers.paymentsUrl; default port 8081): a small HTTP server on this machine (the
 * JDK's HttpServer) that keeps the payments in memory. POST /payments (form: its title and
 * method) creates one: with a method (bank_card, sbp) it is "pending" and the answer carries its
 * confirmation page here (GET /confirm/<n>, whose link leads back to /return); without one it is
 * "canceled". GET /status answers the newest payment's status, or "-1" when none was made.
 * Nothing is paid here: only a test's own call, [markSucceeded], marks a payment succeeded.
 */
class PaymentsStandIn(port: Int = 8081) : AutoCloseable {
    private class Payment(val title: String, var status: String)

    private val payments = CopyOnWriteArrayList<Payment>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
        createContext("/") { ex ->
            val path = ex.requestURI.path
            val answer = when {
                ex.requestMethod == "POST" && path == "/payments" -> create(ex.requestBody.reader().readText())
                path == "/status" -> JSONObject().put("status", payments.lastOrNull()?.status ?: "-1").toString()
                path.startsWith("/confirm/") -> payments.getOrNull(path.removePrefix("/confirm/").toIntOrNull() ?: -1)
                    ?.let { "<html><body><p>${it.title}</p><a href=\"${url}return\">OK</a></body></html>" }
                path == "/return" -> "<html><body></body></html>"
                else -> null
            }?.toByteArray()
            ex.sendResponseHeaders(if (answer == null) 404 else 200, answer?.size?.toLong() ?: -1)
            ex.responseBody.use { if (answer != null) it.write(answer) }
        }
        start()
    }

    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    private fun create(form: String): String {
        val fields = form.split("&").filter { "=" in it }
            .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
        val method = fields["method"].orEmpty()
        val payment = Payment(fields["title"].orEmpty(), if (method.isEmpty()) "canceled" else "pending")
        payments += payment
        val answer = JSONObject().put("status", payment.status)
        if (payment.status == "pending") answer.put("confirmation_url", url + "confirm/" + payments.indexOf(payment))
        return answer.toString()
    }

    /** FOR TESTS ONLY: the newest pending payment is paid. */
    fun markSucceeded() {
        payments.last { it.status == "pending" }.status = "succeeded"
    }

    override fun close() = server.stop(0)
}
