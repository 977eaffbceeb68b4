package ru.evtatia.sdk.auth

/**
 * Thrown while parsing when the server sends a step or kind this SDK version does not know.
 */
class UpdateRequiredException : RuntimeException()
