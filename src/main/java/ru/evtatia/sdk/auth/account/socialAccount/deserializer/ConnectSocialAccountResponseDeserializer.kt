/*
 * Decides which ConnectSocialAccountResponse subclass Gson builds from a binding answer, then lets
 * the context read the body into that class.
 */
package ru.evtatia.sdk.auth.account.socialAccount.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import ru.evtatia.sdk.auth.account.socialAccount.method.ConnectSocialAccountErrorResponse
import ru.evtatia.sdk.auth.account.socialAccount.method.ConnectSocialAccountResponse
import ru.evtatia.sdk.auth.account.socialAccount.method.ConnectSocialAccountSuccessResponse

/** A top-level "error" key selects the error response; every other body is read as success. */
internal class ConnectSocialAccountResponseDeserializer : JsonDeserializer<ConnectSocialAccountResponse> {
    /**
     * asJsonObject throws IllegalStateException when the body is not a JSON object, such as an
     * array or null. For example, {"error":{…}} becomes ConnectSocialAccountErrorResponse and {}
     * the success class.
     */
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): ConnectSocialAccountResponse =
        context.deserialize(
            json,
            if (json.asJsonObject.has("error")) ConnectSocialAccountErrorResponse::class.java
            else ConnectSocialAccountSuccessResponse::class.java
        )
}
