/*
 * Sends an email-setting request for one enrollment process to the repository api and returns
 * whatever parseResponse makes of the reply.
 */
package ru.evtatia.sdk.auth.enrollment

import ru.evtatia.sdk.auth.enrollment.method.EnrollmentSetEmailRequest
import ru.evtatia.sdk.auth.parseResponse

suspend fun SetEmailCoroutine(
    repository: EnrollmentRepositoryImpl,
    processId: String,
    request: EnrollmentSetEmailRequest
) = parseResponse(repository.api.setEmail(repository.tokenProvider(), processId, request))
