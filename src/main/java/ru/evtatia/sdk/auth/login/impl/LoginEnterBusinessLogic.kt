/*
 * Turns the outcome of the enter-identifier request into a LoginEnter action. A successful server
 * reply passes its process forward. An error reply, or a call that failed outright, becomes
 * LoginEnterFailure.
 */
package ru.evtatia.sdk.auth.login.impl

import ru.evtatia.sdk.auth.Result
import ru.evtatia.sdk.auth.login.LoginEnter
import ru.evtatia.sdk.auth.login.method.LoginEnterIdentifierErrorResponse
import ru.evtatia.sdk.auth.login.method.LoginEnterIdentifierResponse
import ru.evtatia.sdk.auth.login.method.LoginEnterIdentifierSuccessResponse
import ru.evtatia.sdk.auth.model.toFailure

/**
 * Both when expressions must stay exhaustive, so any new response subtype or Result case needs its
 * own branch here.
 */
internal fun transformEnterIdentifier(
    result: Result<LoginEnterIdentifierResponse>
): LoginEnter.Action = when (result) {
    is Result.Success -> when (val response = result.value) {
        is LoginEnterIdentifierSuccessResponse -> {
            LoginEnter.Action.EnterIdentifierSuccess(response.process)
        }
        is LoginEnterIdentifierErrorResponse -> {
            // The server's error is converted with toFailure, while a Result.Fail already carries
            // its failure value.
            LoginEnter.Action.LoginEnterFailure(response.error.toFailure())
        }
    }
    is Result.Fail -> LoginEnter.Action.LoginEnterFailure(result.value)
}
