/*
 * Builds the concrete ChangePasswordProcess subtype that matches the step field of a
 * password-change JSON object. The step is read first through the Gson context as a Step. The
 * whole object then goes back to the context to be bound to the chosen model class, so Gson still
 * does the field binding for each model.
 */
package ru.evtatia.sdk.auth.account.passwordChange.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import ru.evtatia.sdk.auth.UpdateRequiredException
import ru.evtatia.sdk.auth.account.model.ChangePasswordConfirmEmail
import ru.evtatia.sdk.auth.account.model.ChangePasswordConfirmPhone
import ru.evtatia.sdk.auth.account.model.ChangePasswordEnterPassword
import ru.evtatia.sdk.auth.account.model.ChangePasswordFailure
import ru.evtatia.sdk.auth.account.model.ChangePasswordProcess
import ru.evtatia.sdk.auth.account.model.ChangePasswordSetPassword
import ru.evtatia.sdk.auth.account.model.ChangePasswordSuccess
import ru.evtatia.sdk.auth.account.passwordChange.model.Step

internal class ChangePasswordProcessDeserializer : JsonDeserializer<ChangePasswordProcess> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): ChangePasswordProcess {
        // Reads only the step member, and json must be a JSON object or asJsonObject throws. A
        // missing step gives a null member here, which leads to the else branch below.
        val step = context.deserialize<Step>(json.asJsonObject.get("step"), Step::class.java)
        // For example, a step that Gson maps to Step.SUCCESS returns a ChangePasswordSuccess built
        // from the same object, with the step field included. Any value not listed, null included,
        // throws UpdateRequiredException.
        return when (step) {
            Step.ENTER_PASSWORD -> context.deserialize(json, ChangePasswordEnterPassword::class.java)
            Step.CONFIRM_PHONE -> context.deserialize(json, ChangePasswordConfirmPhone::class.java)
            Step.CONFIRM_EMAIL -> context.deserialize(json, ChangePasswordConfirmEmail::class.java)
            Step.SET_PASSWORD -> context.deserialize(json, ChangePasswordSetPassword::class.java)
            Step.SUCCESS -> context.deserialize(json, ChangePasswordSuccess::class.java)
            Step.FAILURE -> context.deserialize(json, ChangePasswordFailure::class.java)
            else -> throw UpdateRequiredException()
        }
    }
}
