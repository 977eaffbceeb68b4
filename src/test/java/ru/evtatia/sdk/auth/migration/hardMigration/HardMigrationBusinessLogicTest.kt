package ru.evtatia.sdk.auth.migration.hardMigration

import app.transition.Transition
import java.time.OffsetDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.evtatia.sdk.auth.ProcessType
import ru.evtatia.sdk.auth.Result
import ru.evtatia.sdk.auth.migration.hardMigration.HardMigration.Action
import ru.evtatia.sdk.auth.migration.hardMigration.HardMigration.Effect
import ru.evtatia.sdk.auth.migration.hardMigration.HardMigration.State
import ru.evtatia.sdk.auth.migration.hardMigration.commands.MigrationEnrollmentCommand
import ru.evtatia.sdk.auth.migration.hardMigration.commands.MigrationLoginCommand
import ru.evtatia.sdk.auth.migration.hardMigration.impl.HardMigrationBusinessLogic
import ru.evtatia.sdk.auth.migration.method.MigrationSuccessResponse
import ru.evtatia.sdk.auth.migration.model.MigrationProcessSetPhone
import ru.evtatia.sdk.auth.model.TechnicalFailure
import ru.evtatia.sdk.auth.serverTime.ServerTimeRepository

class HardMigrationBusinessLogicTest {

    @Test
    fun reducerMapsItsFourActions() {
        val now = OffsetDateTime.parse("2024-05-01T10:00:00+03:00")
        val logic = HardMigrationBusinessLogic(ServerTimeRepository { now }, null)
        val content = State.Content()
        val busy = State.Content(inProgress = true)
        val process = MigrationProcessSetPhone()
        val failure = TechnicalFailure()

        assertEquals(Transition(content, Effect.ShowNextStep(process)), logic(busy, Action.MigrationSuccess(process)))
        assertEquals(Transition(content, Effect.ShowFailure(failure)), logic(busy, Action.ShowFailure(failure)))
        assertEquals(Transition(content, Effect.ResetProcess), logic(busy, Action.RestartProcess))
        // an expired process only shows the dialog
        assertEquals(Transition(content, Effect.ShowExpireDialog), logic(content, Action.Confirm(now, ProcessType.LOGIN, "u", "p")))

        // a live one starts the migration command of its process type; its transform feeds back the outcome
        val login = logic(content, Action.Confirm(now.plusMinutes(5), ProcessType.LOGIN, "u", "p"))
        assertEquals(busy, login.state)
        val command = login.command as MigrationLoginCommand<*>
        assertEquals("u" to "p", command.uid to command.processId)
        assertEquals(Action.MigrationSuccess(process), command.transform(Result.Success(MigrationSuccessResponse(process, null))))
        assertEquals(Action.ShowFailure(failure), command.transform(Result.Fail(failure)))
        val enrollment = logic(content, Action.Confirm(now.plusMinutes(5), ProcessType.ENROLLMENT, "u", "p"))
        assertTrue(enrollment.command is MigrationEnrollmentCommand<*>)
    }
}
