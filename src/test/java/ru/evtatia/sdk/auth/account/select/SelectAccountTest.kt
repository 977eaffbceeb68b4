/*
 * Tests the select account screen in two layers. SelectAccountBusinessLogic is called directly
 * with State.Content and an action to check the effect or command it returns. Commands are then
 * run by SelectAccountCommandProcessor against a SignInServiceStandIn through the SDK's
 * repositories, checking the action that comes back. The service's clock is fixed, so an action's
 * process time at or before that fixed time gives the expire dialog, while one five minutes later
 * does not.
 */
package ru.evtatia.sdk.auth.account.select

import app.flow2.Command
import java.time.Clock
import java.time.OffsetDateTime
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evtatia.sdk.auth.ProcessType
import ru.evtatia.sdk.auth.account.select.SelectAccount.Action
import ru.evtatia.sdk.auth.account.select.SelectAccount.Effect
import ru.evtatia.sdk.auth.account.select.SelectAccount.State
import ru.evtatia.sdk.auth.account.select.commands.*
import ru.evtatia.sdk.auth.account.select.impl.SelectAccountAnalyticsLogger
import ru.evtatia.sdk.auth.account.select.impl.SelectAccountBusinessLogic
import ru.evtatia.sdk.auth.account.select.impl.SelectAccountCommandProcessor
import ru.evtatia.sdk.auth.analytics.AnalyticsEvent
import ru.evtatia.sdk.auth.analytics.AnalyticsLogger
import ru.evtatia.sdk.auth.analytics.LoginChoiceAccount
import ru.evtatia.sdk.auth.StandInRepositories
import ru.evtatia.sdk.auth.enrollment.model.EnrollmentProcessSetPassword
import ru.evtatia.sdk.auth.enrollment.model.EnrollmentProcessSetPhone
import ru.evtatia.sdk.auth.login.commands.EnterIdentifierCommand
import ru.evtatia.sdk.auth.login.commands.EnterIdentifierCommandExecutor
import ru.evtatia.sdk.auth.login.model.LoginProcessEnterPassword
import ru.evtatia.sdk.auth.model.TechnicalFailure
import ru.evtatia.sdk.auth.passwordRecovery.model.PasswordRecoveryProcessSetPassword
import sdkservice.SignInServiceStandIn

/** The sign-in service is the stand-in, its clock at [now] (long past on this machine), each step taking 100 ms of work. */
@RunWith(RobolectricTestRunner::class)
class SelectAccountTest {
    /**
     * The service's fixed time; process times in the actions are judged against it.
     */
    private val now = OffsetDateTime.parse("2024-05-01T10:00:00+03:00")
    /**
     * Five minutes past the fixed time, so actions carrying this time are not expired.
     */
    private val later = now.plusMinutes(5)
    /**
     * With 100 ms of work per step, a request sent right after the previous one can find the
     * process still busy and has to be asked again.
     */
    private val standIn = SignInServiceStandIn(0, processingMillis = 100, clock = Clock.fixed(now.toInstant(), now.offset))
    /**
     * Built on the same service, so the server time comes from its fixed clock.
     */
    private val repositories = StandInRepositories(standIn)
    private val events = mutableListOf<AnalyticsEvent>()
    /**
     * Every analytics event the logic emits is appended to events for the analytics test.
     */
    private val logic = SelectAccountBusinessLogic(repositories.serverTime,
        SelectAccountAnalyticsLogger(object : AnalyticsLogger { override fun onNewEvent(event: AnalyticsEvent) { events += event } }))
    /**
     * One login repository is shared by the choose-account and enrollment-login executors and by
     * the identifier step of the busy test.
     */
    private val login = repositories.login
    private val processor = SelectAccountCommandProcessor(ChooseAccountCommandExecutor(login),
        EnrollmentCommandExecutor(repositories.enrollment), EnrollmentLoginCommandExecutor(login),
        PasswordRecoveryChooseAccountCommandExecutor(repositories.passwordRecovery))

    /**
     * Two accounts share one phone number, so a login or enrollment with that number has two
     * accounts to choose from.
     */
    init {
        standIn.addAccount("u1", "+70000000001", "p1")
        standIn.addAccount("u2", "+70000000001", "p2")
    }

    /**
     * JUnit builds a new instance, and so a new service, for each test; closing it here releases
     * that service.
     */
    @After
    fun stop() = standIn.close()

    /**
     * For actions that lead to a command: asserts there is no effect, and fails with a
     * NullPointerException through !! if no command is given.
     */
    private fun command(action: Action): Command = logic(State.Content, action).run { assertNull(effect); command!! }
    /**
     * For actions handled in place: asserts there is no command and the state is still
     * State.Content, then returns the effect, which may be null.
     */
    private fun effect(action: Action): Effect? = logic(State.Content, action).run { assertNull(command); assertEquals(State.Content, state); effect }
    /**
     * The full path: the logic turns the action into a command, and the processor runs it,
     * blocking, to return the next action.
     */
    private fun run(action: Action) = runBlocking { processor(command(action)) }

    @Test
    fun expiredProcessShowsTheExpireDialog() {
        // A process time equal to the fixed time counts as expired, as does one a second before
        // it.
        assertEquals(Effect.ShowExpireDialog, effect(Action.CreateNewAccount("p1", now)))
        assertEquals(Effect.ShowExpireDialog, effect(Action.SelectAccount("u1", ProcessType.LOGIN, "p1", now.minusSeconds(1))))
    }

    @Test
    fun outcomesAndRestartBecomeEffects() {
        val login = LoginProcessEnterPassword()
        val enrollment = EnrollmentProcessSetPhone()
        val recovery = PasswordRecoveryProcessSetPassword()
        assertEquals(Effect.ResetProcess, effect(Action.RestartProcess))
        assertEquals(Effect.ShowLoginStep(login), effect(Action.SelectAccountSuccess(login)))
        assertEquals(Effect.ShowEnrollmentStep(enrollment), effect(Action.EnrollmentSuccess(enrollment)))
        assertEquals(Effect.ShowPasswordRecoveryStep(recovery), effect(Action.PasswordRecoverySelectAccountSuccess(recovery)))
        assertEquals(Effect.ShowFailure(TechnicalFailure()), effect(Action.ShowFailure(TechnicalFailure())))
        // MigrateAccount passes all four values unchanged into the migration step effect.
        assertEquals(Effect.ShowMigrationStep("u1", ProcessType.LOGIN, "p1", later),
            effect(Action.MigrateAccount("u1", ProcessType.LOGIN, "p1", later)))
    }

    @Test
    fun screenAnalyticsIsLoggedAndChangesNothing() {
        // Screen analytics gives no effect and no command, and logs exactly one event,
        // LoginChoiceAccount, for the login process.
        assertNull(effect(Action.SendAnalyticsForScreen(ProcessType.LOGIN)))
        assertEquals(listOf<AnalyticsEvent>(LoginChoiceAccount), events)
    }

    @Test
    fun loginAccountChoiceIsAskedAgainWhileBusyThenGivesThePasswordStep() {
        val id = standIn.startLogin()
        // Entering the identifier first brings the login process to the account choice; the
        // transform { it } keeps the raw result.
        runBlocking { EnterIdentifierCommandExecutor<Any?>(login).execute(EnterIdentifierCommand("+70000000001", id) { it }) }
        // Sent right after the identifier step while the service may still be busy, and still
        // expected to end at the password step.
        val action = run(Action.SelectAccount("u2", ProcessType.LOGIN, id, later))
        assertTrue((action as Action.SelectAccountSuccess).loginProcess is LoginProcessEnterPassword)
    }

    @Test
    fun enrollmentAccountChoiceLogsInToTheChosenAccount() {
        // For an enrollment, choosing an existing account switches to login: the result is a login
        // password step, not an enrollment step.
        val action = run(Action.SelectAccount("u2", ProcessType.ENROLLMENT, standIn.startEnrollment("+70000000001"), later))
        assertTrue((action as Action.SelectAccountSuccess).loginProcess is LoginProcessEnterPassword)
    }

    @Test
    fun newAccountGoesOnWithTheEnrollment() {
        // Creating a new account instead continues the enrollment to its password step.
        val action = run(Action.CreateNewAccount(standIn.startEnrollment("+70000000001"), later))
        assertTrue((action as Action.EnrollmentSuccess).enrollmentProcess is EnrollmentProcessSetPassword)
    }

    @Test
    fun recoveryAccountChoiceAsksForTheNewPassword() {
        // In password recovery, the chosen account leads to setting the new password.
        val action = run(Action.SelectAccount("u1", ProcessType.PASSWORD_RECOVERY, standIn.startPasswordRecovery("+70000000001"), later))
        assertTrue((action as Action.PasswordRecoverySelectAccountSuccess).passwordRecoveryProcess is PasswordRecoveryProcessSetPassword)
    }
}
