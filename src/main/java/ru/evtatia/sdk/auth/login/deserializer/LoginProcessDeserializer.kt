/*
 * Reads the "step" field of a login process JSON object and rebuilds the whole object as the
 * LoginProcess subtype for that step, letting Gson fill the fields of the chosen class. Nine steps
 * are mapped, from entering an identifier through the confirmations to the final failure or
 * success. A missing, unrecognised or unmapped step raises UpdateRequiredException instead of
 * returning a partial object.
 */
package ru.evtatia.sdk.auth.login.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import ru.evtatia.sdk.auth.UpdateRequiredException
import ru.evtatia.sdk.auth.login.model.LoginProcess
import ru.evtatia.sdk.auth.login.model.LoginProcessAcquireAuthorization
import ru.evtatia.sdk.auth.login.model.LoginProcessChooseAccount
import ru.evtatia.sdk.auth.login.model.LoginProcessConfirmEmail
import ru.evtatia.sdk.auth.login.model.LoginProcessConfirmPhone
import ru.evtatia.sdk.auth.login.model.LoginProcessEnterIdentifier
import ru.evtatia.sdk.auth.login.model.LoginProcessEnterOauthCode
import ru.evtatia.sdk.auth.login.model.LoginProcessEnterPassword
import ru.evtatia.sdk.auth.login.model.LoginProcessFailure
import ru.evtatia.sdk.auth.login.model.LoginProcessSuccess
import ru.evtatia.sdk.auth.login.model.Step

internal class LoginProcessDeserializer : JsonDeserializer<LoginProcess> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): LoginProcess = when (context.deserialize<Step>(json.asJsonObject.get("step"), Step::class.java)) {
        // Each branch deserializes the full object, not just the step, so the fields beside "step"
        // land on the concrete subtype.
        Step.ENTER_IDENTIFIER -> context.deserialize<LoginProcessEnterIdentifier>(
            json,
            LoginProcessEnterIdentifier::class.java
        )

        Step.ENTER_PASSWORD -> context.deserialize<LoginProcessEnterPassword>(
            json,
            LoginProcessEnterPassword::class.java
        )

        Step.ACQUIRE_AUTHORIZATION -> context.deserialize<LoginProcessAcquireAuthorization>(
            json,
            LoginProcessAcquireAuthorization::class.java
        )

        Step.ENTER_OAUTH_CODE -> context.deserialize<LoginProcessEnterOauthCode>(
            json,
            LoginProcessEnterOauthCode::class.java
        )

        Step.CHOOSE_ACCOUNT -> context.deserialize<LoginProcessChooseAccount>(
            json,
            LoginProcessChooseAccount::class.java
        )

        Step.CONFIRM_PHONE -> context.deserialize<LoginProcessConfirmPhone>(
            json,
            LoginProcessConfirmPhone::class.java
        )

        Step.CONFIRM_EMAIL -> context.deserialize<LoginProcessConfirmEmail>(
            json,
            LoginProcessConfirmEmail::class.java
        )

        // Terminal failure and success are read the same way as the other steps, so they also
        // arrive as LoginProcess values.
        Step.LOGIN_FAILURE -> context.deserialize<LoginProcessFailure>(
            json,
            LoginProcessFailure::class.java
        )

        Step.LOGIN_SUCCESS -> context.deserialize<LoginProcessSuccess>(
            json,
            LoginProcessSuccess::class.java
        )

        else -> throw UpdateRequiredException()
    }
}
