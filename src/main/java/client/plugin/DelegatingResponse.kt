/*
 * Wraps an existing ClientResponse, replacing only its body content and owning call with the ones
 * passed in. Status, version, timestamps and headers are read from the wrapped response on each
 * access. Attributes are captured once at construction.
 */
package client.plugin

import app.gmtdate.GMTDate
import client.call.ClientCall
import client.http.Headers
import client.http.HttpStatusCode
import client.http.ProtocolVersion
import client.statement.ClientResponse
import io.ktor.utils.io.r_2
import kotlin.coroutines.CoroutineContext

public class DelegatingResponse(
    call: DelegatingCall,
    private val content: r_2,
    private val delegate: ClientResponse
) : ClientResponse() {

    override val status: HttpStatusCode get() = delegate.status

    override val version: ProtocolVersion get() = delegate.version

    override val requestTime: GMTDate get() = delegate.requestTime

    override fun getContent(): r_2 = content

    override val responseTime: GMTDate get() = delegate.responseTime

    override val headers: Headers get() = delegate.headers

    override val call: ClientCall = call

    override val attributes: CoroutineContext = delegate.attributes
}
