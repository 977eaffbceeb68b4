package ru.evtatia.sdk.auth.cryptogramAuth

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
import ru.evtatia.sdk.auth.createApiClient
import ru.evtatia.sdk.auth.cryptogramAuth.method.CryptogramAuthRequest
import ru.evtatia.sdk.auth.cryptogramAuth.method.CryptogramAuthResponse
import ru.evtatia.sdk.auth.cryptogramAuth.method.CryptogramAuthValidateRequest
import ru.evtatia.sdk.auth.model.InvalidTokenFailure
import ru.evtatia.sdk.auth.model.TechnicalFailure

/** The cryptogram service is a MockWebServer on this machine, reached through the SDK's own ApiClient. */
@RunWith(RobolectricTestRunner::class)
class CryptogramAuthRepositoryTest {
    private val server = MockWebServer()

    @After
    fun stop() = server.shutdown()

    private fun repository(): CryptogramAuthRepository {
        val client = createApiClient(RuntimeEnvironment.getApplication(), server.url("/").toString(), false)
        return CryptogramAuthRepositoryImpl(client.retrofit.create(CryptogramAuthApi::class.java)) { "Token t1" }
    }

    @Test
    fun getAndValidateCryptogram_successAndErrors() = runBlocking {
        server.enqueue(MockResponse().setBody("""{"authCryptogram":"c1"}"""))
        val ok = repository().getAuthCryptogram(CryptogramAuthRequest("h", "s", "a1"))
        assertEquals(Result.Success(CryptogramAuthResponse("c1")), ok)
        val sent = server.takeRequest()
        assertEquals("POST /cryptogram-auth HTTP/1.1", sent.requestLine)
        assertEquals("Token t1", sent.getHeader("Authorization"))
        assertEquals("""{"hash":"h","salt":"s","accessToken":"a1"}""", sent.body.readUtf8())

        server.enqueue(MockResponse().setResponseCode(401).setBody("""{"error":{"type":"InvalidToken"}}"""))
        val denied = repository().validateAuthCryptogram(CryptogramAuthValidateRequest("h", "s", "c1"))
        assertEquals(Result.Fail(InvalidTokenFailure), denied)
        assertEquals("/cryptogram-auth/validate", server.takeRequest().path)

        server.enqueue(MockResponse().setResponseCode(500).setBody("""{"error":{"type":"TechnicalError","retryAfter":300}}"""))
        assertEquals(Result.Fail(TechnicalFailure(300)), repository().validateAuthCryptogram(CryptogramAuthValidateRequest("h", "s", "c1")))
    }
}
