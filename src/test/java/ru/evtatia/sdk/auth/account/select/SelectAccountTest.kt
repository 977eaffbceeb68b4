package ru.evtatia.sdk.auth.account.select

import app.flow2.Command
import java.time.OffsetDateTime
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.evtatia.sdk.auth.ProcessType
import ru.evtatia.sdk.auth.Result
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
import ru.evtatia.sdk.auth.enrollment.EnrollmentRepository
import ru.evtatia.sdk.auth.enrollment.model.EnrollmentProcessSetPhone
import ru.evtatia.sdk.auth.login.LoginRepository
import ru.evtatia.sdk.auth.login.method.*
import ru.evtatia.sdk.auth.login.model.LoginProcessEnterPassword
import ru.evtatia.sdk.auth.model.ErrorProcessingRequest
import ru.evtatia.sdk.auth.model.TechnicalFailure
import ru.evtatia.sdk.auth.passwordRecovery.PasswordRecoveryRepository
import ru.evtatia.sdk.auth.passwordRecovery.model.PasswordRecoveryProcessSetPassword
import ru.evtatia.sdk.auth.serverTime.ServerTimeRepository

class SelectAccountTest {
    private val now = OffsetDateTime.parse("2024-05-01T10:00:00+03:00")
    private val later = now.plusMinutes(5)
    private val events = mutableListOf<AnalyticsEvent>()
    private val logic = SelectAccountBusinessLogic(ServerTimeRepository { now },
        SelectAccountAnalyticsLogger(object : AnalyticsLogger { override fun onNewEvent(event: AnalyticsEvent) { events += event } }))

    private fun command(action: Action): Command = logic(State.Content, action).run { assertNull(effect); command!! }
    private fun effect(action: Action): Effect? = logic(State.Content, action).run { assertNull(command); assertEquals(State.Content, state); effect }

    @Test
    fun liveProcessActionsGiveTheCommandOfTheirProcessType() {
        assertEquals("p1", (command(Action.CreateNewAccount("p1", later)) as EnrollmentCommand<*>).enrollmentProcessId)
        val login = command(Action.SelectAccount("u1", ProcessType.LOGIN, "p1", later)) as ChooseAccountCommand<*>
        assertEquals("u1" to "p1", login.uid to login.processId)
        val enrollment = command(Action.SelectAccount("u1", ProcessType.ENROLLMENT, "p1", later)) as EnrollmentLoginCommand<*>
        assertEquals("u1" to "p1", enrollment.uid to enrollment.processId)
        val recovery = command(Action.SelectAccount("u1", ProcessType.PASSWORD_RECOVERY, "p1", later)) as PasswordRecoveryChooseAccountCommand<*>
        assertEquals("u1" to "p1", recovery.uid to recovery.processId)
    }

    @Test
    fun expiredProcessShowsTheExpireDialog() {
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
        assertEquals(Effect.ShowMigrationStep("u1", ProcessType.LOGIN, "p1", later),
            effect(Action.MigrateAccount("u1", ProcessType.LOGIN, "p1", later)))
    }

    @Test
    fun screenAnalyticsIsLoggedAndChangesNothing() {
        assertNull(effect(Action.SendAnalyticsForScreen(ProcessType.LOGIN)))
        assertEquals(listOf<AnalyticsEvent>(LoginChoiceAccount), events)
    }

    @Test
    fun chooseAccountRetriesWhileTheRequestIsProcessing() = runBlocking {
        var calls = 0
        val login = object : LoginRepository {
            override suspend fun login(request: LoginRequest): Result<LoginResponse> = throw UnsupportedOperationException()
            override suspend fun enterIdentifier(processId: String, request: LoginEnterIdentifierRequest): Result<LoginEnterIdentifierResponse> =
                throw UnsupportedOperationException()
            override suspend fun chooseAccount(processId: String, request: LoginChooseAccountRequest): Result<LoginChooseAccountResponse> =
                Result.Success(if (++calls == 1) LoginChooseAccountErrorResponse(ErrorProcessingRequest(10))
                    else LoginChooseAccountSuccessResponse(LoginProcessEnterPassword()))
        }
        val unused = object : EnrollmentRepository, PasswordRecoveryRepository {
            override suspend fun suggestAccount(processId: String) = throw UnsupportedOperationException()
            override suspend fun chooseAccount(processId: String, request: ru.evtatia.sdk.auth.passwordRecovery.method.PasswordRecoveryChooseAccountRequest) =
                throw UnsupportedOperationException()
        }
        val processor = SelectAccountCommandProcessor(ChooseAccountCommandExecutor(login), EnrollmentCommandExecutor(unused),
            EnrollmentLoginCommandExecutor(login), PasswordRecoveryChooseAccountCommandExecutor(unused))
        val action = processor(command(Action.SelectAccount("u1", ProcessType.LOGIN, "p1", later)))
        assertEquals(2, calls)
        assertTrue((action as Action.SelectAccountSuccess).loginProcess is LoginProcessEnterPassword)
    }
}
