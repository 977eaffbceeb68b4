/*
 * Checks how migration requests are written to JSON. Each request object is serialized as its
 * sealed parent type, and the written tree must carry its subclass's type tag next to that
 * subclass's own fields.
 */
package ru.evtatia.sdk.auth.migration

import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.evtatia.sdk.auth.Origin
import ru.evtatia.sdk.auth.gson
import ru.evtatia.sdk.auth.migration.method.*

/** A request sent as its sealed type (as Retrofit sends a body) is written with its subclass's fields. */
class MigrationRequestsTest {

    // Compares parsed JsonElement trees, so key order and whitespace in the expected string do not
    // matter; only names and values do.
    private fun assertWritten(expected: String, request: Any, asType: Class<*>) =
        assertEquals(JsonParser.parseString(expected), gson.toJsonTree(request, asType))

    @Test
    fun migrationRequestSerializesByTypeTag() {
        val type = MigrationRequest::class.java
        assertWritten("""{"type":"Login","loginProcessId":"p","uid":"u"}""", MigrationLoginRequest("p", "u"), type)
        assertWritten("""{"type":"Enrollment","enrollmentProcessId":"p","uid":"u"}""", MigrationEnrollmentRequest("p", "u"), type)
        // An Origin built with its defaults is written as an empty object.
        assertWritten("""{"type":"Soft","origin":{}}""", MigrationSoffRequest(Origin()), type)
    }

    @Test
    fun setEmailAndSetPhoneRequestsSerializeByInputType() {
        val email = MigrationSetEmailRequest::class.java
        val phone = MigrationSetPhoneRequest::class.java
        // SetEmail and SetPhone share the tags Raw and Suggestion. A raw phone is written as two
        // fields, phone and countryCode, while a suggestion carries only its id.
        assertWritten("""{"type":"Raw","value":"a@b.ru"}""", MigrationSetEmailRawRequest("a@b.ru"), email)
        assertWritten("""{"type":"Suggestion","id":"1"}""", MigrationSetEmailSuggestionRequest("1"), email)
        assertWritten("""{"type":"Raw","phone":"9001234567","countryCode":"7"}""", MigrationSetPhoneRawRequest("9001234567", "7"), phone)
        assertWritten("""{"type":"Suggestion","id":"2"}""", MigrationSetPhoneSuggestionRequest("2"), phone)
    }
}
