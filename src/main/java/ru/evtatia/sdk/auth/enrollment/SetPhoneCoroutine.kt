/*
 * Sends a phone request for one enrollment process to the repository api; tokenProvider() is
 * invoked on every call, and the api result goes straight to parseResponse.
 */
package ru.evtatia.sdk.auth.enrollment

import ru.evtatia.sdk.auth.enrollment.method.EnrollmentSetPhoneRequest
import ru.evtatia.sdk.auth.parseResponse

suspend fun SetPhoneCoroutine(repository: EnrollmentRepositoryImpl,
                              processId: String,
                              request: EnrollmentSetPhoneRequest) =
                parseResponse(repository.api.setPhone(repository.tokenProvider(), processId, request))
