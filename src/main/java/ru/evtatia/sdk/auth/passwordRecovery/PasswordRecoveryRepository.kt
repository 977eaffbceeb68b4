package ru.evtatia.sdk.auth.passwordRecovery

import ru.evtatia.sdk.auth.Result
import ru.evtatia.sdk.auth.passwordRecovery.method.PasswordRecoveryChooseAccountRequest
import ru.evtatia.sdk.auth.passwordRecovery.method.PasswordRecoveryChooseAccountResponse

/** The sign-in service's password-recovery steps, as the commands call them. */
internal interface PasswordRecoveryRepository {
    suspend fun chooseAccount(processId: String, request: PasswordRecoveryChooseAccountRequest): Result<PasswordRecoveryChooseAccountResponse>
}
