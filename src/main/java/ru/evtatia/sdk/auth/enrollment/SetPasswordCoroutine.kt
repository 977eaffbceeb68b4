/*
 * Sends a password request for one enrollment process to the repository api, calling
 * tokenProvider() anew on each invocation, and returns parseResponse's result.
 */
package ru.evtatia.sdk.auth.enrollment

import ru.evtatia.sdk.auth.enrollment.method.EnrollmentSetPasswordRequest
import ru.evtatia.sdk.auth.parseResponse

suspend fun SetPasswordCoroutine(
    repository: EnrollmentRepositoryImpl,
    processId: String,
    request: EnrollmentSetPasswordRequest
) = parseResponse(repository.api.setPassword(repository.tokenProvider(), processId, request))
