package ru.evtatia.sdk.auth.enrollment

import ru.evtatia.sdk.auth.Result
import ru.evtatia.sdk.auth.enrollment.method.EnrollmentSuggestAccountContinueResponse

/** The sign-in service's enrollment steps, as the commands call them. */
interface EnrollmentRepository {
    suspend fun suggestAccount(processId: String): Result<EnrollmentSuggestAccountContinueResponse>
}
