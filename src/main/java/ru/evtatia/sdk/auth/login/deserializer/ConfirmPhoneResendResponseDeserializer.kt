/*
 * Decides whether a confirm-phone resend reply is an error or a success by checking for an "error"
 * key. It then deserializes the same object into that concrete class through the Gson context. A
 * non-object element throws from asJsonObject.
 */
package ru.evtatia.sdk.auth.login.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import ru.evtatia.sdk.auth.login.method.LoginConfirmPhoneResendErrorResponse
import ru.evtatia.sdk.auth.login.method.LoginConfirmPhoneResendResponse
import ru.evtatia.sdk.auth.login.method.LoginConfirmPhoneResendSuccessResponse

internal class ConfirmPhoneResendResponseDeserializer : JsonDeserializer<LoginConfirmPhoneResendResponse> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): LoginConfirmPhoneResendResponse {
        return context.deserialize<LoginConfirmPhoneResendResponse>(
            json,
            if (json.asJsonObject.has("error")) {
                // Any value under "error", including null, routes here; e.g. {"error": null} still
                // becomes the error type.
                LoginConfirmPhoneResendErrorResponse::class.java
            } else {
                LoginConfirmPhoneResendSuccessResponse::class.java
            }
        )
    }
}
