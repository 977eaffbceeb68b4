/*
 * Tests the repository from CryptogramAuthRepositoryProvider against a new SignInServiceStandIn
 * per block, closed by use. A cryptogram made from an account's token validates back to that
 * token, but only once. Requests are refused with InvalidTokenFailure when they come from another
 * client id, use another API key, or meet a service clock ten minutes apart.
 */
package ru.evtatia.sdk.auth.cryptogramAuth

import java.time.Clock
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.evtatia.sdk.auth.ClientAppParams
import ru.evtatia.sdk.auth.Result
import ru.evtatia.sdk.auth.crypt.productionApiKey
import ru.evtatia.sdk.auth.cryptogramAuth.method.CryptogramAuthRequest
import ru.evtatia.sdk.auth.cryptogramAuth.method.CryptogramAuthValidateRequest
import ru.evtatia.sdk.auth.model.IllegalParametersFailure
import ru.evtatia.sdk.auth.model.InvalidTokenFailure
import ru.evtatia.sdk.auth.standInApp
import sdkservice.SignInServiceStandIn

/** Cryptogram auth through the SDK's own provider, against the sign-in service's stand-in. */
@RunWith(RobolectricTestRunner::class)
class CryptogramAuthRepositoryTest {
    /**
     * Defaults to standInApp, the client the service knows; the refusal test passes other params.
     */
    private fun repository(standIn: SignInServiceStandIn, app: ClientAppParams = standInApp) =
        CryptogramAuthRepositoryProvider.create(RuntimeEnvironment.getApplication(), app, standIn.url, isDebugMode = false)

    @Test
    fun aCryptogramOfAnAccountsTokenGivesTheTokenBackOnce() = SignInServiceStandIn(0).use { standIn ->
        val token = standIn.addAccount("u1", "user@example.com", "secret")
        val repository = repository(standIn)
        runBlocking {
            // The cryptogram is taken from a successful answer; any failure here ends the test
            // with a ClassCastException.
            val cryptogram = (repository.getAuthCryptogram(CryptogramAuthRequest("h", "s", token)) as Result.Success).value.authCryptogram
            val validate = CryptogramAuthValidateRequest("h", "s", cryptogram)
            assertEquals(token, (repository.validateAuthCryptogram(validate) as Result.Success).value.accessToken)
            // Validating the same cryptogram a second time gives IllegalParametersFailure naming
            // authCryptogram.
            assertEquals(Result.Fail(IllegalParametersFailure(listOf("authCryptogram"))), repository.validateAuthCryptogram(validate))
            // A token of no account is refused when the cryptogram is asked for.
            assertEquals(Result.Fail(InvalidTokenFailure), repository.getAuthCryptogram(CryptogramAuthRequest("h", "s", "unknown")))
        }
    }

    @Test
    fun aHeaderOfAnotherClientKeyOrTimeIsRefused() {
        SignInServiceStandIn(0).use { standIn ->
            val token = standIn.addAccount("u1", "user@example.com", "secret")
            val request = CryptogramAuthRequest("h", "s", token)
            runBlocking {
                assertEquals(Result.Fail(InvalidTokenFailure), repository(standIn, ClientAppParams("other")).getAuthCryptogram(request))
                // productionApiKey is a shared setting, so the finally block restores
                // SignInServiceStandIn.API_KEY even if the assertion fails; later tests would
                // otherwise run with the wrong key.
                productionApiKey = "other-key"
                try {
                    assertEquals(Result.Fail(InvalidTokenFailure), repository(standIn).getAuthCryptogram(request))
                } finally {
                    productionApiKey = SignInServiceStandIn.API_KEY
                }
            }
        }
        // This service's clock runs ten minutes ahead of the system clock, and the otherwise valid
        // request is refused.
        SignInServiceStandIn(0, clock = Clock.offset(Clock.systemUTC(), Duration.ofMinutes(10))).use { standIn ->
            val request = CryptogramAuthRequest("h", "s", standIn.addAccount("u1", "user@example.com", "secret"))
            assertEquals(Result.Fail(InvalidTokenFailure), runBlocking { repository(standIn).getAuthCryptogram(request) })
        }
    }
}
