/*
 * Failure variant of identifier entry, holding the ProcessError that Gson reads from the JSON
 * "error" key.
 */
package ru.evtatia.sdk.auth.login.method

import com.google.gson.annotations.SerializedName as b_2
import ru.evtatia.sdk.auth.model.ProcessError

internal data class LoginEnterIdentifierErrorResponse(
    @b_2("error") val error: ProcessError
) : LoginEnterIdentifierResponse()
