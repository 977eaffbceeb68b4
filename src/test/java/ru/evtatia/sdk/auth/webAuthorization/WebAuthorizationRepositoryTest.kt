/*
 * Gets a landing URL through WebAuthorizationRepositoryProvider against SignInServiceStandIn. An
 * account's token yields a landing page for that account under the service URL, with the target
 * passed URL-encoded as targetUrl. An unknown token and an empty target each fail with their own
 * failure.
 */
package ru.evtatia.sdk.auth.webAuthorization

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.evtatia.sdk.auth.Result
import ru.evtatia.sdk.auth.model.IllegalParametersFailure
import ru.evtatia.sdk.auth.model.InvalidTokenFailure
import ru.evtatia.sdk.auth.signInServiceUrl
import sdkservice.SignInServiceStandIn

/** Web authorization through the SDK's own provider, against the sign-in service's stand-in. */
@RunWith(RobolectricTestRunner::class)
class WebAuthorizationRepositoryTest {
    @Test
    fun anAccountsTokenGetsALandingPageOfTheTarget() = SignInServiceStandIn(0).use { standIn ->
        val token = standIn.addAccount("u1", "user@example.com", "secret")
        // No base URL: the provider reaches the service through the setting signInServiceUrl.
        signInServiceUrl = standIn.url
        val repository = WebAuthorizationRepositoryProvider.create(RuntimeEnvironment.getApplication(), isDebugMode = false)
        runBlocking {
            val landing = (repository.getLandingUrl(token, "https://target.test/x") as Result.Success).value
            // The landing path ends with the uid u1, and the target's colon and slashes are
            // percent-encoded in the query.
            assertEquals(standIn.url + "landing/u1?targetUrl=https%3A%2F%2Ftarget.test%2Fx", landing)
            assertEquals(Result.Fail(InvalidTokenFailure), repository.getLandingUrl("unknown", "https://target.test/x"))
            // An empty target fails with IllegalParametersFailure, listing targetUrl as the bad
            // parameter.
            assertEquals(Result.Fail(IllegalParametersFailure(listOf("targetUrl"))), repository.getLandingUrl(token, ""))
        }
    }
}
