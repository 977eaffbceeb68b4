package ru.evtatia.sdk.auth.webAuthorization

import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.evtatia.sdk.auth.Result
import ru.evtatia.sdk.auth.model.IllegalParametersFailure

/** The web-authorization service is a MockWebServer on this machine, reached through the SDK's Provider. */
@RunWith(RobolectricTestRunner::class)
class WebAuthorizationRepositoryTest {
    private val server = MockWebServer()

    @After
    fun stop() = server.shutdown()

    @Test
    fun getLandingUrl_successAndError() = runBlocking {
        val repository = WebAuthorizationRepositoryProvider.create(
            RuntimeEnvironment.getApplication(), server.url("/").toString(), isDebugMode = false
        )
        server.enqueue(MockResponse().setBody("""{"landingUrl":"https://landing.test/x"}"""))
        assertEquals(Result.Success("https://landing.test/x"), repository.getLandingUrl("t1", "https://target.test"))
        val sent = server.takeRequest()
        assertEquals("POST /web-authorization HTTP/1.1", sent.requestLine)
        assertEquals("Bearer t1", sent.getHeader("Authorization"))
        assertEquals("""{"targetUrl":"https://target.test"}""", sent.body.readUtf8())

        server.enqueue(
            MockResponse().setResponseCode(400)
                .setBody("""{"error":{"type":"IllegalParameters","parameterNames":["targetUrl"]}}""")
        )
        assertEquals(
            Result.Fail(IllegalParametersFailure(listOf("targetUrl"))),
            repository.getLandingUrl("t1", "bad")
        )
    }
}
