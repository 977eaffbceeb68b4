/*
 * Sealed base for migration requests, where each subclass passes its own type through the
 * constructor and writing is routed to the annotated serializer.
 */
package ru.evtatia.sdk.auth.migration.method

import com.google.gson.annotations.JsonAdapter as a_2
import com.google.gson.annotations.SerializedName as b_2

import ru.evtatia.sdk.auth.migration.serializer.MigrationRequestSerializer

@a_2(MigrationRequestSerializer::class)
sealed class MigrationRequest(
    @field:b_2("type")
    val type: Type
) {
    enum class Type {
        /**
         * When Gson's built-in enum adapter handles these constants, it uses these names rather
         * than constant names, so LOGIN becomes "Login".
         */
        @b_2("Login")
        LOGIN,

        @b_2("Enrollment")
        ENROLLMENT,

        @b_2("Soft")
        SOFT
    }
}
