package ru.evtatia.sdk.auth.passwordRecovery

import ru.evtatia.sdk.auth.Result
import ru.evtatia.sdk.auth.execute
import ru.evtatia.sdk.auth.parseResponse
import ru.evtatia.sdk.auth.passwordRecovery.method.PasswordRecoveryChooseAccountRequest
import ru.evtatia.sdk.auth.passwordRecovery.method.PasswordRecoveryChooseAccountResponse

/** Password-recovery steps over [api]; tokenProvider gives the Authorization value anew for every call. */
internal class PasswordRecoveryRepositoryImpl(
    val api: PasswordRecoveryApi,
    val tokenProvider: () -> String
) : PasswordRecoveryRepository {

    override suspend fun chooseAccount(processId: String, request: PasswordRecoveryChooseAccountRequest): Result<PasswordRecoveryChooseAccountResponse> =
        execute { api.chooseAccount(tokenProvider(), processId, request).parseResponse() }
}
