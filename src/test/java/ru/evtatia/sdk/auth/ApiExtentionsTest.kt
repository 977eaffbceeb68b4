/*
 * Checks the Retrofit response extensions: parseResponse turns a body into Result.Success, a
 * missing or unreadable body into TechnicalFailure, and each typed "error" object into its own
 * failure class. execute turns a thrown UnknownHostException into NetworkConnectionFailure with
 * the exception's message.
 */
package ru.evtatia.sdk.auth

import java.net.UnknownHostException
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Response
import ru.evtatia.sdk.auth.model.IllegalParametersFailure
import ru.evtatia.sdk.auth.model.InvalidTokenFailure
import ru.evtatia.sdk.auth.model.NetworkConnectionFailure
import ru.evtatia.sdk.auth.model.RuleViolationType
import ru.evtatia.sdk.auth.model.RulesViolationFailure
import ru.evtatia.sdk.auth.model.TechnicalFailure

class ApiExtentionsTest {
    /**
     * Builds an HTTP 400 response from the raw body, so each case tests only how the error JSON is
     * read.
     */
    private fun error(body: String) = Response.error<String>(400, body.toResponseBody()).parseResponse()

    @Test
    fun parseResponseGivesBodyOrTheFailureOfTheErrorBody() {
        assertEquals(Result.Success("ok"), Response.success("ok").parseResponse())
        // A success with a null body still fails, as TechnicalFailure without a retry value.
        assertEquals(Result.Fail(TechnicalFailure()), Response.success<String>(null).parseResponse())
        assertEquals(Result.Fail(IllegalParametersFailure(listOf("phone"))),
            error("""{"error":{"type":"IllegalParameters","parameterNames":["phone"]}}"""))
        assertEquals(Result.Fail(InvalidTokenFailure), error("""{"error":{"type":"InvalidToken"}}"""))
        assertEquals(Result.Fail(RulesViolationFailure(RuleViolationType.PROCESS_EXPIRED)),
            error("""{"error":{"type":"RulesViolation","rule":"ProcessExpired"}}"""))
        // retryAfter is carried into the failure: 5000 here gives TechnicalFailure(5000).
        assertEquals(Result.Fail(TechnicalFailure(5000)), error("""{"error":{"type":"TechnicalError","retryAfter":5000}}"""))
        // A body that is not JSON gives the default TechnicalFailure rather than an exception.
        assertEquals(Result.Fail(TechnicalFailure()), error("not json"))
    }

    @Test
    fun executeTurnsAThrownErrorIntoAFailure() = runBlocking {
        val result = execute<String> { throw UnknownHostException("no host") }
        assertEquals(Result.Fail(NetworkConnectionFailure("no host")), result)
    }
}
