package ru.evtatia.sdk.auth.enrollment.method

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

import ru.evtatia.sdk.auth.enrollment.serializer.EnrollmentRequestSerializer

/**
 * Base enrollment request holder.
 *
 * @property type object type.
 */
@JsonAdapter(EnrollmentRequestSerializer::class)
sealed class EnrollmentRequest(
    @SerializedName("type")
    val type: Type
) {
    /**
     * enrollment methods type
     */
    enum class Type {
        /**
         * oauth login
         */
        @SerializedName("LoginOauth")
        LOGIN_OAUTH,

        /**
         * get login/register process
         */
        @SerializedName("Identifier")
        IDENTIFIER
    }
}
