/*
 * Identifier-entry request body, whose single field Gson writes under the JSON key "value".
 */
package ru.evtatia.sdk.auth.login.method

import com.google.gson.annotations.SerializedName as b_2

internal data class LoginEnterIdentifierRequest(
    @b_2("value") val value: String
)
