package sdkservice

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * Stand-in for the QR sign-in service that the SDK's Ktor client (ru.evtatia.sdk.signInApi) calls:
 * a small HTTP server on this machine (the JDK's HttpServer). QR processes live in memory: [create]
 * opens one (as the service does when a QR code is shown), POST /api/yooid/v1/signin/qr/<id>/check
 * answers where the sign-in comes from and marks it "Checked", then .../accept or .../decline ends it
 * ("Accepted", "Declined"). A step out of that order answers 400 rule InvalidStep, an unknown id 400 rule
 * ProcessExpired, another token than [token] 401. [url] is the value for SignInSdkConfig.host
 * (its default is port 8084; port 0 picks a free one).
 */
class QrSignInStandIn(val token: String, port: Int = 8084) : AutoCloseable {
    private class Process(val ipAddress: String, val geolocation: String?, val application: String?) {
        var state = "Created"
    }

    private val processes = ConcurrentHashMap<String, Process>()
    private val path = Regex("/api/yooid/v1/signin/qr/([^/]+)/(check|accept|decline)")

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
        createContext("/") { ex ->
            val match = path.matchEntire(ex.requestURI.path)
            val process = match?.let { processes[it.groupValues[1]] }
            val (status, body) = synchronized(processes) {
                when {
                    ex.requestMethod != "POST" || match == null -> 404 to null
                    ex.requestHeaders.getFirst("Authorization") != "Bearer $token" -> 401 to null
                    process == null -> 400 to rule("ProcessExpired")
                    else -> step(process, match.groupValues[2])
                }
            }
            val bytes = body?.toByteArray()
            if (bytes != null) ex.responseHeaders.add("Content-Type", "application/json")
            ex.sendResponseHeaders(status, bytes?.size?.toLong() ?: -1)
            ex.responseBody.use { if (bytes != null) it.write(bytes) }
        }
        start()
    }

    val url get() = "http://127.0.0.1:${server.address.port}"

    /** Opens a QR sign-in process for a sign-in from [ipAddress]; returns its id. */
    fun create(ipAddress: String, geolocation: String? = null, application: String? = null): String =
        UUID.randomUUID().toString().also { processes[it] = Process(ipAddress, geolocation, application) }

    /** "Created", "Checked", "Accepted" or "Declined"; null for an unknown id. */
    fun state(id: String): String? = processes[id]?.state

    private fun step(process: Process, action: String): Pair<Int, String?> = when {
        action == "check" && process.state == "Created" -> {
            process.state = "Checked"
            200 to listOfNotNull(
                "\"ipAddress\":\"${process.ipAddress}\"",
                process.geolocation?.let { "\"geolocation\":\"$it\"" },
                process.application?.let { "\"application\":\"$it\"" }
            ).joinToString(",", "{", "}")
        }
        action != "check" && process.state == "Checked" -> {
            process.state = if (action == "accept") "Accepted" else "Declined"
            200 to null
        }
        else -> 400 to rule("InvalidStep")
    }

    private fun rule(name: String) = "{\"error\":{\"rule\":\"$name\"}}"

    override fun close() = server.stop(0)
}
