package ru.evtatia.sdk.signInApi.error

/**
 * Base of the errors the sign-in API reports; ApiExtentions turns each into a Failure.
 */
abstract class ApiException : Exception()

/** Status 401: the token was not accepted. */
class InvalidTokenException : ApiException()

/** Status 403: the token may not do this. */
class PermissionErrorException : ApiException()

/** Status 202: still processing; retry after retryAfter milliseconds. */
class ProcessingRequestException(val retryAfter: Long) : ApiException()
