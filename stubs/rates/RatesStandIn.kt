package rates

import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import javax.imageio.ImageIO

/**
 * Stand-in for the metal-price pages that the directory's rates card reads: a small HTTP server on
 * this machine (the JDK's HttpServer; default port 8082, where the settings in
 * tables.ConversionTables point; port 0 picks a free one). GET /<page> answers an HTML page
 * built from the texts in pages[page], in order, in the two shapes the loader reads: one
 * <span class="rate"> each (sources 1 and 2, the default source's CipherHelper), and a sixth
 * <tbody> whose rows from the fourth on hold one text each in their sixth cell (source 3). Any
 * path ending in ".jpg" answers a placeholder picture (one grey rectangle, made when asked);
 * other paths 404. [url] is the base of those settings.
 */
class RatesStandIn(pages: Map<String, List<String>>, port: Int = 8082) : AutoCloseable {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
        createContext("/") { ex ->
            val path = ex.requestURI.path.removePrefix("/")
            val body = if (path.endsWith(".jpg")) picture() else pages[path]?.let(::page)?.toByteArray()
            ex.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1)
            ex.responseBody.use { if (body != null) it.write(body) }
        }
        start()
    }

    private fun page(rates: List<String>): String {
        val spans = rates.joinToString("") { "<span class=\"rate\">$it</span>" }
        val rows = "<tr><td></td></tr>".repeat(3) + rates.joinToString("") { "<tr>" + "<td></td>".repeat(5) + "<td>$it</td></tr>" }
        return "<html><body>$spans" + "<table><tbody></tbody></table>".repeat(5) + "<table><tbody>$rows</tbody></table></body></html>"
    }

    private fun picture() = ByteArrayOutputStream().also { out ->
        val image = BufferedImage(640, 360, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply { color = Color(0xB0BEC5); fillRect(0, 0, 640, 360) }
        ImageIO.write(image, "jpg", out)
    }.toByteArray()

    val url get() = "http://127.0.0.1:${server.address.port}/"

    override fun close() = server.stop(0)
}
