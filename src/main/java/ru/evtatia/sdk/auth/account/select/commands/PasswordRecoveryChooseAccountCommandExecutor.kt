/*
 * Runs a PasswordRecoveryChooseAccountCommand by sending its uid in a choose-account request under
 * its process id. The call is made once, with no retry on still-processing errors.
 */
package ru.evtatia.sdk.auth.account.select.commands

import ru.evtatia.sdk.auth.passwordRecovery.PasswordRecoveryRepository
import ru.evtatia.sdk.auth.passwordRecovery.method.PasswordRecoveryChooseAccountRequest

internal class PasswordRecoveryChooseAccountCommandExecutor<ACTION : Any?>(private val passwordRecoveryRepository: PasswordRecoveryRepository) :
    CommandExecutor<ACTION, PasswordRecoveryChooseAccountCommand<ACTION>> {

    override suspend fun execute(command: PasswordRecoveryChooseAccountCommand<ACTION>): ACTION {
        val request = PasswordRecoveryChooseAccountRequest(command.uid)
        val result = passwordRecoveryRepository.chooseAccount(command.processId, request)
        return command.transform(result)
    }
}
