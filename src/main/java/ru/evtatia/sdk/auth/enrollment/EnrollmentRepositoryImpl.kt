package ru.evtatia.sdk.auth.enrollment

import ru.evtatia.sdk.auth.Result
import ru.evtatia.sdk.auth.enrollment.method.EnrollmentSuggestAccountContinueResponse
import ru.evtatia.sdk.auth.execute
import ru.evtatia.sdk.auth.parseResponse

/** Enrollment steps over [api]; tokenProvider gives the Authorization value anew for every call. */
internal class EnrollmentRepositoryImpl(
    val api: EnrollmentApi,
    val tokenProvider: () -> String
) : EnrollmentRepository {

    override suspend fun suggestAccount(processId: String): Result<EnrollmentSuggestAccountContinueResponse> =
        execute { api.suggestAccountContinue(tokenProvider(), processId).parseResponse() }
}
