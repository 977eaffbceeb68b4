package rates

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress

/**
 * Stand-in for the metal-price pages that MetalRatesLoader reads (sources 1 and 2): a small HTTP
 * server on this machine (the JDK's HttpServer). GET /<page> answers an HTML page with one
 * <span class="rate"> per text in pages[page], in order; other paths 404. [url] is the value for
 * the setting tables.ConversionTables.ratesUrl (its default is port 8082; port 0 picks a free one).
 */
class RatesStandIn(pages: Map<String, List<String>>, port: Int = 8082) : AutoCloseable {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
        createContext("/") { ex ->
            val rates = pages[ex.requestURI.path.removePrefix("/")]
            val body = rates?.joinToString("", "<html><body>", "</body></html>") { "<span class=\"rate\">$it</span>" }?.toByteArray()
            ex.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1)
            ex.responseBody.use { if (body != null) it.write(body) }
        }
        start()
    }

    val url get() = "http://127.0.0.1:${server.address.port}/"

    override fun close() = server.stop(0)
}
