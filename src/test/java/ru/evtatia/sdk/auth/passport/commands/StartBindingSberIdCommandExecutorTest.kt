package ru.evtatia.sdk.auth.passport.commands

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.evtatia.sdk.auth.ClientAppParams
import ru.evtatia.sdk.auth.Result
import ru.evtatia.sdk.auth.account.socialAccount.SocialAccountRepository
import ru.evtatia.sdk.auth.account.socialAccount.method.SocialAccountSberRequest
import ru.evtatia.sdk.auth.account.socialAccount.model.OauthServiceProvider
import ru.evtatia.sdk.auth.model.TechnicalFailure

class StartBindingSberIdCommandExecutorTest {
    /** The test's own repository: it answers each request with the next of [answers]. */
    private class Repository(vararg answers: Result<Unit>) : SocialAccountRepository {
        private val answers = answers.toMutableList()
        val requests = mutableListOf<SocialAccountSberRequest>()
        override suspend fun socialAccount(request: SocialAccountSberRequest): Result<Unit> {
            requests += request
            return answers.removeAt(0)
        }
        override suspend fun deleteSocialAccount(provider: OauthServiceProvider): Result<Unit> = error("not called")
    }

    @Test
    fun bindsSberIdForThisInstanceAndHandsTheResultToTheCommand() = runBlocking {
        val fail = Result.Fail(TechnicalFailure())
        for (answer in listOf(Result.Success(Unit), fail)) {
            val repository = Repository(answer)
            val executor = StartBindingSberIdCommandExecutor<Result<Unit>>(repository, "app-1", ClientAppParams("client-1"))
            assertEquals(answer, executor.execute(StartBindingSberIdCommand { it }))
            assertEquals(listOf(SocialAccountSberRequest("app-1", "client-1")), repository.requests)
        }
    }
}
