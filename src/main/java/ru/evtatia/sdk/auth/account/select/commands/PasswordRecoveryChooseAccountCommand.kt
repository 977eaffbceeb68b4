package ru.evtatia.sdk.auth.account.select.commands

import app.flow2.Command
import functions.Callback1
import ru.evtatia.sdk.auth.Result

/**
 * Carries the uid to pick within recovery process processId; transform maps the outcome.
 */
internal class PasswordRecoveryChooseAccountCommand<ACTION : Any?>(
    val uid: String,
    val processId: String,
    override val transform: Callback1<Result<*>, ACTION>,
) : Command
