/*
 * Converts the Result of each account-selection request into the next SelectAccount.Action, which
 * SelectAccountBusinessLogic maps to an effect. The transforms share one pattern: a success
 * response with a process becomes a success action, a server error response is converted with
 * toFailure, and a Fail result passes its failure through unchanged. JvmName fixes the Java class
 * name that holds these top-level functions.
 */
@file:JvmName("SelectAccountBusinessLogicKt")

package ru.evtatia.sdk.auth.account.select.impl

import ru.evtatia.sdk.auth.Result
import ru.evtatia.sdk.auth.account.select.SelectAccount
import ru.evtatia.sdk.auth.enrollment.method.EnrollmentSuggestAccountContinueErrorResponse
import ru.evtatia.sdk.auth.enrollment.method.EnrollmentSuggestAccountContinueResponse
import ru.evtatia.sdk.auth.enrollment.method.EnrollmentSuggestAccountContinueSuccessResponse
import ru.evtatia.sdk.auth.login.method.LoginChooseAccountErrorResponse
import ru.evtatia.sdk.auth.login.method.LoginChooseAccountResponse
import ru.evtatia.sdk.auth.login.method.LoginChooseAccountSuccessResponse
import ru.evtatia.sdk.auth.login.method.LoginResponse
import ru.evtatia.sdk.auth.login.method.LoginSuccessResponse
import ru.evtatia.sdk.auth.model.toFailure
import ru.evtatia.sdk.auth.passwordRecovery.method.PasswordRecoveryChooseAccountResponse

/**
 * ChooseAccountCommand uses this for LOGIN, and the returned login process leads to ShowLoginStep.
 */
internal fun chooseAccountTransform(
    result: Result<LoginChooseAccountResponse>
): SelectAccount.Action = when (result) {
    is Result.Success -> when (val response = result.value) {
        is LoginChooseAccountSuccessResponse -> {
            SelectAccount.Action.SelectAccountSuccess(
                loginProcess = response.process
            )
        }
        is LoginChooseAccountErrorResponse -> {
            SelectAccount.Action.ShowFailure(
                failure = response.error.toFailure()
            )
        }
    }
    is Result.Fail -> SelectAccount.Action.ShowFailure(
        failure = result.value
    )
}

/**
 * CreateNewAccount uses this through EnrollmentCommand, and a success leads to ShowEnrollmentStep
 * with the new enrollment process.
 */
fun enrollmentTransform(
    result: Result<EnrollmentSuggestAccountContinueResponse>
): SelectAccount.Action = when (result) {
    is Result.Success -> when (val response = result.value) {
        is EnrollmentSuggestAccountContinueSuccessResponse -> {
            SelectAccount.Action.EnrollmentSuccess(
                enrollmentProcess = response.process
            )
        }
        is EnrollmentSuggestAccountContinueErrorResponse -> {
            SelectAccount.Action.ShowFailure(
                failure = response.error.toFailure()
            )
        }
    }
    is Result.Fail -> SelectAccount.Action.ShowFailure(
        failure = result.value
    )
}

/**
 * EnrollmentLoginCommand uses this. It reuses SelectAccountSuccess, so enrolling into an existing
 * account continues on the login step. Only the LoginSuccessResponse subtype is matched.
 */
fun loginTransform(
    result: Result<LoginResponse>
): SelectAccount.Action = when (result) {
    is Result.Success -> when (val response = result.value) {
        is LoginSuccessResponse -> {
            SelectAccount.Action.SelectAccountSuccess(
                loginProcess = response.process
            )
        }
    }
    is Result.Fail -> SelectAccount.Action.ShowFailure(
        failure = result.value
    )
}

/**
 * No error response is told apart here: every Success takes its process directly, and only Fail
 * becomes ShowFailure.
 */
internal fun passwordRecoveryChooseAccountTransform(
    result: Result<PasswordRecoveryChooseAccountResponse>
): SelectAccount.Action = when (result) {
    is Result.Success -> SelectAccount.Action.PasswordRecoverySelectAccountSuccess(
        passwordRecoveryProcess = result.value.process
    )
    is Result.Fail -> SelectAccount.Action.ShowFailure(
        failure = result.value
    )
}
