package requests

import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap

/**
 * Stand-in for the app's sign-in server (the setting requests.serverUrl; default port 8080): a
 * small HTTP server on this machine (the JDK's HttpServer) that keeps the registered accounts in
 * memory. POST /new_user {login, password} registers ("success"), or answers 503 when the login
 * is taken. POST /change_device is the server's licence step (a success unlocks PRO), so this
 * stand-in refuses every one, with the 503 of a wrong login or password. GET /version answers
 * [version], the version the app carries.
 */
class SignInServerStandIn(port: Int = 8080, private val version: String = "5.1.8") : AutoCloseable {
    private val accounts = ConcurrentHashMap<String, String>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
        createContext("/") { ex ->
            val ok = when (ex.requestMethod + " " + ex.requestURI.path) {
                "POST /new_user" -> JSONObject(ex.requestBody.reader().readText()).let {
                    accounts.putIfAbsent(it.getString("login"), it.getString("password")) == null
                }
                "POST /change_device" -> false
                "GET /version" -> true
                else -> null
            }
            val body = (if (ex.requestURI.path == "/version") version else "success").toByteArray()
            when (ok) {
                true -> ex.sendResponseHeaders(200, body.size.toLong()).also { ex.responseBody.write(body) }
                false -> ex.sendResponseHeaders(503, -1)
                null -> ex.sendResponseHeaders(404, -1)
            }
            ex.close()
        }
        start()
    }

    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    override fun close() = server.stop(0)
}
