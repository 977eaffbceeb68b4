/*
 * ApiException subtype that carries a free-text description string.
 */
package ru.evtatia.sdk.signInApi.error

class TechnicalErrorException(
    val description: String
) : ApiException()
