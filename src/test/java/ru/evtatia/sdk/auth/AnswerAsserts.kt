package ru.evtatia.sdk.auth

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows

/** A process error as the service sends it, in {"error": ...}. */
internal const val PROCESS_ERROR = """{"type":"ProcessingRequest","retryAfter":1}"""

/**
 * Each answer type (sealed base, its error class, its success class) reads a body with an "error"
 * key as the error class and a body with a "process" as the success class.
 */
internal fun assertAnswersParseByErrorKey(process: String, vararg kinds: Triple<Class<*>, Class<*>, Class<*>>) {
    for ((base, error, success) in kinds) {
        assertEquals(base.simpleName, error, gson.fromJson("""{"error":$PROCESS_ERROR}""", base).javaClass)
        assertEquals(base.simpleName, success, gson.fromJson("""{"process":$process}""", base).javaClass)
    }
}

/** A process reads as the subclass of its "step"; an unknown step asks for an update. */
internal fun assertProcessesParseByStep(base: Class<*>, steps: Map<String, Class<*>>) {
    for ((step, type) in steps) assertEquals(step, type, gson.fromJson("""{"step":"$step"}""", base).javaClass)
    assertThrows(UpdateRequiredException::class.java) { gson.fromJson("""{"step":"Unknown"}""", base) }
}
