/*
 * Runs the commands that SelectAccountBusinessLogic produces by routing each one to the executor
 * for its class, with one executor per command type given through the constructor. The call
 * suspends until that executor finishes, then returns the Action it produced.
 */
package ru.evtatia.sdk.auth.account.select.impl

import app.flow2.Command

import ru.evtatia.sdk.auth.account.select.SelectAccount
import ru.evtatia.sdk.auth.account.select.commands.ChooseAccountCommand
import ru.evtatia.sdk.auth.account.select.commands.CommandExecutor
import ru.evtatia.sdk.auth.account.select.commands.EnrollmentCommand
import ru.evtatia.sdk.auth.account.select.commands.EnrollmentLoginCommand
import ru.evtatia.sdk.auth.account.select.commands.PasswordRecoveryChooseAccountCommand

internal class SelectAccountCommandProcessor(
    val chooseAccountCommandExecutor: CommandExecutor<SelectAccount.Action, ChooseAccountCommand<SelectAccount.Action>>,
    val enrollmentCommandExecutor: CommandExecutor<SelectAccount.Action, EnrollmentCommand<SelectAccount.Action>>,
    val enrollmentLoginCommandExecutor: CommandExecutor<SelectAccount.Action, EnrollmentLoginCommand<SelectAccount.Action>>,
    val passwordRecoveryChooseAccountCommandExecutor: CommandExecutor<SelectAccount.Action, PasswordRecoveryChooseAccountCommand<SelectAccount.Action>>
) : SelectAccount.CommandProcessor {

    /**
     * Dispatch checks the runtime class with a star projection, because generic arguments are
     * erased, then casts to the Action-typed command the executor expects. Any other command class
     * makes error() throw IllegalStateException.
     */
    override suspend operator fun invoke(command: Command): SelectAccount.Action = when (command) {
        is ChooseAccountCommand<*> -> chooseAccountCommandExecutor.execute(command as ChooseAccountCommand<SelectAccount.Action>)
        is EnrollmentCommand<*> -> enrollmentCommandExecutor.execute(command as EnrollmentCommand<SelectAccount.Action>)
        is EnrollmentLoginCommand<*> -> enrollmentLoginCommandExecutor.execute(command as EnrollmentLoginCommand<SelectAccount.Action>)
        is PasswordRecoveryChooseAccountCommand<*> -> passwordRecoveryChooseAccountCommandExecutor.execute(
            command as PasswordRecoveryChooseAccountCommand<SelectAccount.Action>
        )
        else -> error("can't execute command $command")
    }
}
