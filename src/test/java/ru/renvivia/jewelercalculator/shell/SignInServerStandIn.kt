package ru.renvivia.jewelercalculator.shell

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import java.io.Closeable
import java.util.concurrent.ConcurrentHashMap

/**
 * Stand-in for the app's sign-in server, on this machine, for the tests. It keeps the registered
 * accounts in memory. POST /new_user {login, password}: registers ("success"), or 503 when the
 * login is taken. POST /change_device {login, password}: "success" when they match an account,
 * else 503. [url] is what the program's setting requests.serverUrl takes.
 */
class SignInServerStandIn : Closeable {
    private val accounts = ConcurrentHashMap<String, String>()
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val body = JSONObject(request.body.readUtf8())
                val login = body.getString("login")
                val password = body.getString("password")
                val ok = when (request.method to request.path) {
                    "POST" to "/new_user" -> accounts.putIfAbsent(login, password) == null
                    "POST" to "/change_device" -> accounts[login] == password
                    else -> return MockResponse().setResponseCode(404)
                }
                return if (ok) MockResponse().setBody("success") else MockResponse().setResponseCode(503)
            }
        }
        start()
    }

    val url: String get() = server.url("/").toString()

    override fun close() = server.shutdown()
}
