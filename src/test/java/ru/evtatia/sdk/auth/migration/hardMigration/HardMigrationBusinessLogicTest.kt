/*
 * Tests the hard-migration reducer and its two command executors against SignInServiceStandIn,
 * whose clock is fixed. The reducer is called as a function of state and action and returns a
 * Transition. For Confirm, that transition carries a command, which a test hands by hand to the
 * matching executor. So the path runs reducer, command, executor, service and back to an Action,
 * while the shared ResultData picks up the profiling session id.
 */
package ru.evtatia.sdk.auth.migration.hardMigration

import app.transition.Transition
import java.time.Clock
import java.time.OffsetDateTime
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evtatia.sdk.auth.ProcessType
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.StandInRepositories
import ru.evtatia.sdk.auth.login.method.LoginEnterIdentifierRequest
import ru.evtatia.sdk.auth.migration.hardMigration.HardMigration.Action
import ru.evtatia.sdk.auth.migration.hardMigration.HardMigration.Effect
import ru.evtatia.sdk.auth.migration.hardMigration.HardMigration.State
import ru.evtatia.sdk.auth.migration.hardMigration.commands.MigrationEnrollmentCommand
import ru.evtatia.sdk.auth.migration.hardMigration.commands.MigrationEnrollmentCommandExecutor
import ru.evtatia.sdk.auth.migration.hardMigration.commands.MigrationLoginCommand
import ru.evtatia.sdk.auth.migration.hardMigration.commands.MigrationLoginCommandExecutor
import ru.evtatia.sdk.auth.migration.hardMigration.impl.HardMigrationBusinessLogic
import ru.evtatia.sdk.auth.migration.model.MigrationProcessSetPhone
import ru.evtatia.sdk.auth.model.TechnicalFailure
import ru.evtatia.sdk.tmx.UnavailableTmxProfiler
import sdkservice.SignInServiceStandIn

/** The sign-in service is the stand-in, its clock at [now] (long past on this machine). */
@RunWith(RobolectricTestRunner::class)
class HardMigrationBusinessLogicTest {
    /**
     * Confirm's first argument is judged against this time. At exactly this time the process
     * counts as expired; five minutes later it does not.
     */
    private val now = OffsetDateTime.parse("2024-05-01T10:00:00+03:00")
    private val standIn = SignInServiceStandIn(0, clock = Clock.fixed(now.toInstant(), now.offset))
    private val repositories = StandInRepositories(standIn)
    private val logic = HardMigrationBusinessLogic(repositories.serverTime, null)
    private val migrations = repositories.migration
    /**
     * Receives what the executors store for the session, read back below as tmxSessionId.
     */
    private val data = ResultData()

    /**
     * JUnit builds a new test instance for each test, so every test gets its own service and
     * fields; this closes that test's service.
     */
    @After
    fun stop() = standIn.close()

    @Test
    fun reducerMapsItsFourActions() {
        val content = State.Content()
        val busy = State.Content(inProgress = true)
        val process = MigrationProcessSetPhone()
        val failure = TechnicalFailure()

        // From a busy state, each of the three result actions clears inProgress and turns into
        // exactly one effect.
        assertEquals(Transition(content, Effect.ShowNextStep(process)), logic(busy, Action.MigrationSuccess(process)))
        assertEquals(Transition(content, Effect.ShowFailure(failure)), logic(busy, Action.ShowFailure(failure)))
        assertEquals(Transition(content, Effect.ResetProcess), logic(busy, Action.RestartProcess))
        // an expired process (by the service's clock) only shows the dialog
        assertEquals(Transition(content, Effect.ShowExpireDialog), logic(content, Action.Confirm(now, ProcessType.LOGIN, "u", "p")))
    }

    @Test
    fun accountOfALoginProcessMigrates() {
        standIn.addAccount("u1", "user@example.com", "secret")
        val id = standIn.startLogin()
        runBlocking { repositories.login.enterIdentifier(id, LoginEnterIdentifierRequest("user@example.com")) }
        // Five minutes past the service's time the process is still valid. So Confirm marks the
        // state busy and returns a login command instead of an effect.
        val confirm = logic(State.Content(), Action.Confirm(now.plusMinutes(5), ProcessType.LOGIN, "u1", id))
        assertEquals(State.Content(inProgress = true), confirm.state)
        @Suppress("UNCHECKED_CAST")
        val action = runBlocking { MigrationLoginCommandExecutor<Action>(migrations, UnavailableTmxProfiler, data).execute(confirm.command as MigrationLoginCommand<Action>) }
        assertTrue((action as Action.MigrationSuccess).migrationProcess is MigrationProcessSetPhone)
        // The id is set even though UnavailableTmxProfiler is used, so the executor must store a
        // session id without a working profiler.
        assertNotNull(data.tmxSessionId)
    }

    @Test
    fun accountOfAnEnrollmentProcessMigrates() {
        standIn.addAccount("u1", "+70000000001", "secret")
        // Same path for enrollment: the process is started with the account's phone, and the
        // command type follows ProcessType.ENROLLMENT.
        val confirm = logic(State.Content(), Action.Confirm(now.plusMinutes(5), ProcessType.ENROLLMENT, "u1", standIn.startEnrollment("+70000000001")))
        @Suppress("UNCHECKED_CAST")
        val action = runBlocking { MigrationEnrollmentCommandExecutor<Action>(migrations, UnavailableTmxProfiler, data).execute(confirm.command as MigrationEnrollmentCommand<Action>) }
        assertTrue((action as Action.MigrationSuccess).migrationProcess is MigrationProcessSetPhone)
        assertNotNull(data.tmxSessionId)
    }
}
