/*
 * Checks that StartBindingSberIdCommandExecutor keeps asking while the service reports the binding
 * as still in process, and returns only the final answer. The command's mapper is the identity, so
 * the executor's result is that Result itself. use closes the service when the test ends.
 */
package ru.evtatia.sdk.auth.passport.commands

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evtatia.sdk.auth.ClientAppParams
import ru.evtatia.sdk.auth.Result
import ru.evtatia.sdk.auth.StandInRepositories
import ru.evtatia.sdk.auth.account.socialAccount.method.ConnectSocialAccountResponse
import ru.evtatia.sdk.auth.account.socialAccount.method.ConnectSocialAccountSuccessResponse
import sdkservice.SignInServiceStandIn

@RunWith(RobolectricTestRunner::class)
class StartBindingSberIdCommandExecutorTest {

    @Test
    fun busyBindingIsAskedAgainUntilSberIdIsBoundForThisInstance() = SignInServiceStandIn(0, processingMillis = 200).use { standIn ->
        val token = standIn.addAccount("u1", "user@example.com", "secret")
        // The social-account repository acts for the account whose token addAccount returned.
        val repository = StandInRepositories(standIn).socialAccount(token)
        val executor = StartBindingSberIdCommandExecutor<Result<ConnectSocialAccountResponse>>(repository, "app-1", ClientAppParams("client-1"))
        val result = runBlocking { executor.execute(StartBindingSberIdCommand { it }) }
        assertTrue((result as Result.Success).value is ConnectSocialAccountSuccessResponse)
        // The account's one binding holds the instance id app-1 passed to the executor, not the
        // client id.
        assertEquals(mapOf("SBER" to "app-1"), standIn.socialAccounts("u1"))
    }
}
