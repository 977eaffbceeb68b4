/*
 * Runs an EnrollmentLoginCommand by making a single login call built from its process id and uid,
 * then handing the result to the command's transform.
 */
package ru.evtatia.sdk.auth.account.select.commands

import ru.evtatia.sdk.auth.login.LoginRepository
import ru.evtatia.sdk.auth.login.method.LoginEnrollmentRequest

internal class EnrollmentLoginCommandExecutor<ACTION : Any?>(private val loginRepository: LoginRepository) :
    CommandExecutor<ACTION, EnrollmentLoginCommand<ACTION>> {

    override suspend fun execute(command: EnrollmentLoginCommand<ACTION>): ACTION {
        return command.transform(loginRepository.login(LoginEnrollmentRequest(command.processId, command.uid)))
    }
}
