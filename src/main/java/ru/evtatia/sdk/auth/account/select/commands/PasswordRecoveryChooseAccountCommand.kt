/*
 * Holds the account uid and process id for choosing an account during password recovery, plus a
 * transform from that result to an action.
 */
package ru.evtatia.sdk.auth.account.select.commands

import app.flow2.Command
import ru.evtatia.sdk.auth.passwordRecovery.method.PasswordRecoveryChooseAccountResponse
import ru.evtatia.sdk.auth.Result

internal class PasswordRecoveryChooseAccountCommand<ACTION : Any?>(
    val uid: String,
    val processId: String,
    override val transform: (Result<PasswordRecoveryChooseAccountResponse>) -> ACTION,
) : Command
