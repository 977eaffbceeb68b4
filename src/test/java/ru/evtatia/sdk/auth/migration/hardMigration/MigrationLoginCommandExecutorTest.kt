package ru.evtatia.sdk.auth.migration.hardMigration

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.evtatia.sdk.auth.Result
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.migration.MigrationRepository
import ru.evtatia.sdk.auth.migration.hardMigration.commands.MigrationLoginCommand
import ru.evtatia.sdk.auth.migration.hardMigration.commands.MigrationLoginCommandExecutor
import ru.evtatia.sdk.auth.migration.method.MigrationLoginRequest
import ru.evtatia.sdk.auth.migration.method.MigrationRequest
import ru.evtatia.sdk.auth.migration.method.MigrationResponse
import ru.evtatia.sdk.auth.migration.method.MigrationSuccessResponse
import ru.evtatia.sdk.auth.migration.model.MigrationProcessSetPhone
import ru.evtatia.sdk.tmx.TmxProfiler

class MigrationLoginCommandExecutorTest {

    /** Answers every migration with a success carrying [tmxSessionId], and keeps the requests. */
    private class Repository(val tmxSessionId: String?) : MigrationRepository {
        val requests = mutableListOf<MigrationRequest>()
        override suspend fun migration(request: MigrationRequest): Result<MigrationResponse> {
            requests += request
            return Result.Success(MigrationSuccessResponse(MigrationProcessSetPhone(), tmxSessionId))
        }
    }

    /** Keeps the session ids it is asked to profile. */
    private class Profiler : TmxProfiler {
        val profiled = mutableListOf<String>()
        override fun profile() = error("not used")
        override fun profile(listener: (result: TmxProfiler.Result) -> Unit) = error("not used")
        override fun profile(sessionId: String) { profiled += sessionId }
    }

    private fun run(repository: Repository, profiler: Profiler, data: ResultData) = runBlocking {
        MigrationLoginCommandExecutor<Result<MigrationResponse>>(repository, profiler, data)
            .execute(MigrationLoginCommand("u", "p") { it })
    }

    @Test
    fun profilesAndStoresTheReturnedSessionId() {
        val repository = Repository("tmx-1")
        val profiler = Profiler()
        val data = ResultData()
        val result = run(repository, profiler, data)
        assertEquals(listOf(MigrationLoginRequest("p", "u")), repository.requests)
        assertEquals(listOf("tmx-1"), profiler.profiled)
        assertEquals("tmx-1", data.tmxSessionId)
        assertEquals("tmx-1", ((result as Result.Success).value as MigrationSuccessResponse).tmxSessionId)
    }

    @Test
    fun withoutSessionIdNothingIsProfiled() {
        val profiler = Profiler()
        val data = ResultData("earlier")
        val result = run(Repository(null), profiler, data)
        assertEquals(emptyList<String>(), profiler.profiled)
        assertEquals("earlier", data.tmxSessionId)
        assertEquals(Result.Success::class.java, result.javaClass)
    }
}
