/*
 * Holds the account uid and process id for choosing an account, plus the transform that turns that
 * call's result into an action.
 */
package ru.evtatia.sdk.auth.account.select.commands

import app.flow2.Command
import ru.evtatia.sdk.auth.login.method.LoginChooseAccountResponse
import ru.evtatia.sdk.auth.Result

internal class ChooseAccountCommand<ACTION : Any?>(
    val uid: String,
    val processId: String,
    override val transform: (Result<LoginChooseAccountResponse>) -> ACTION,
) : Command
