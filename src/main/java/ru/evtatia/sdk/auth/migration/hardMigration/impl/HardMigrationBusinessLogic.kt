/*
 * Maps each hard-migration action to the next state plus a side effect or command. Success,
 * failure and restart actions rebuild a fresh Content and emit the matching effect. Confirm checks
 * the process expiry against server time. If the process is still valid, it switches to an
 * in-progress Content that carries an enrollment or login command. The command's result comes back
 * into this same function through migrationTransform, as a MigrationSuccess or ShowFailure action.
 */
package ru.evtatia.sdk.auth.migration.hardMigration.impl

import app.transition.Transition
import ru.evtatia.sdk.auth.ProcessType
import ru.evtatia.sdk.auth.Result
import ru.evtatia.sdk.auth.migration.hardMigration.HardMigration
import ru.evtatia.sdk.auth.migration.hardMigration.commands.MigrationEnrollmentCommand
import ru.evtatia.sdk.auth.migration.hardMigration.commands.MigrationLoginCommand
import ru.evtatia.sdk.auth.migration.method.MigrationResponse
import ru.evtatia.sdk.auth.migration.method.MigrationSuccessResponse
import ru.evtatia.sdk.auth.serverTime.ServerTimeRepository
import ru.evtatia.sdk.kassa.payments.extensions.transitionTo
import ru.evtatia.sdk.kassa.payments.extensions.transitionWithCommand

internal class HardMigrationBusinessLogic(
    private val serverTimeRepository: ServerTimeRepository,
    private val analyticsLogger: HardMigration.AnalyticsLogger?,
) : HardMigration.BusinessLogic {

    override fun invoke(
        state: HardMigration.State,
        action: HardMigration.Action,
    ): Transition<HardMigration.State, HardMigration.Effect> {
        // The logger sees every state and action pair before the transition is computed, including
        // pairs that only raise effects.
        analyticsLogger?.invoke(state, action)
        return when (state) {
            is HardMigration.State.Content -> {
                when (action) {
                    is HardMigration.Action.MigrationSuccess -> {
                        // A new Content is built instead of copying state, so any inProgress flag
                        // set for the request is replaced by Content's default.
                        HardMigration.State.Content().transitionTo(
                            effect = HardMigration.Effect.ShowNextStep(action.migrationProcess)
                        )
                    }

                    is HardMigration.Action.ShowFailure -> {
                        HardMigration.State.Content().transitionTo(
                            effect = HardMigration.Effect.ShowFailure(action.failure)
                        )
                    }

                    HardMigration.Action.RestartProcess -> {
                        HardMigration.State.Content()
                            .transitionTo(effect = HardMigration.Effect.ResetProcess)
                    }

                    is HardMigration.Action.Confirm -> {
                        // The process counts as valid only if expireAt is strictly later than
                        // server time. For example, expireAt 12:00 with server time 12:00 counts
                        // as expired and shows the dialog.
                        if (action.expireAt.isAfter(serverTimeRepository.getCurrentDateTime())) {
                            val command = when (action.processType) {
                                ProcessType.ENROLLMENT -> {
                                    MigrationEnrollmentCommand(
                                        uid = action.uid,
                                        processId = action.processId,
                                        transform = ::migrationTransform,
                                    )
                                }

                                ProcessType.LOGIN -> {
                                    MigrationLoginCommand(
                                        uid = action.uid,
                                        processId = action.processId,
                                        transform = ::migrationTransform,
                                    )
                                }

                                else -> {
                                    // Process types other than ENROLLMENT and LOGIN have no
                                    // migration command, so Confirm throws for them instead of
                                    // changing state.
                                    throw IllegalArgumentException("no command for process $this")
                                }
                            }
                            // The in-progress state and the command leave together, and the
                            // command's result returns here as an action.
                            HardMigration.State.Content(inProgress = true)
                                .transitionWithCommand(command)
                        } else {
                            // Keeps the current state unchanged, including its progress flag, and
                            // only asks for the expiry dialog.
                            state.transitionTo(
                                effect = HardMigration.Effect.ShowExpireDialog,
                            )
                        }
                    }
                }
            }
        }

    }
}

/**
 * Converts a finished migration request into an action the business logic handles. A Fail passes
 * its value into ShowFailure, and a successful MigrationSuccessResponse passes its process into
 * MigrationSuccess.
 */
fun migrationTransform(result: Result<MigrationResponse>): HardMigration.Action {
    return when (result) {
        is Result.Fail -> HardMigration.Action.ShowFailure(result.value)
        is Result.Success -> {
            val migrationResponse = result.value
            when (migrationResponse) {
                is MigrationSuccessResponse -> HardMigration.Action.MigrationSuccess(migrationResponse.process)
            }
        }
    }
}
