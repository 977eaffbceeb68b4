/*
 * Asks the repository api to continue the suggest-account step of a process, with no request body,
 * and returns parseResponse's result.
 */
package ru.evtatia.sdk.auth.enrollment

import ru.evtatia.sdk.auth.parseResponse

suspend fun SuggestAccountCoroutine(repository: EnrollmentRepositoryImpl,
                                    processId: String) =
 parseResponse(repository.api.suggestAccountContinue(repository.tokenProvider(), processId))
