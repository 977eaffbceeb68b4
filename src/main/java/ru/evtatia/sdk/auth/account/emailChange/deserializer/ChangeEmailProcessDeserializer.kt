/*
 * Turns a change-email process JSON object into the ChangeEmailProcess subtype chosen by its
 * "step" field. The step is read first through the same Gson context, then the whole object is
 * deserialized again as the chosen class, so every other field lands on that subtype. Any step
 * value that maps to no listed constant, including null, ends in UpdateRequiredException instead
 * of a partly built object.
 */
package ru.evtatia.sdk.auth.account.emailChange.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import ru.evtatia.sdk.auth.UpdateRequiredException
import ru.evtatia.sdk.auth.account.emailChange.model.Step
import ru.evtatia.sdk.auth.account.model.ChangeEmailConfirmEmail
import ru.evtatia.sdk.auth.account.model.ChangeEmailConfirmPhone
import ru.evtatia.sdk.auth.account.model.ChangeEmailEnterPassword
import ru.evtatia.sdk.auth.account.model.ChangeEmailFailure
import ru.evtatia.sdk.auth.account.model.ChangeEmailProcess
import ru.evtatia.sdk.auth.account.model.ChangeEmailSetEmail
import ru.evtatia.sdk.auth.account.model.ChangeEmailSuccess

internal class ChangeEmailProcessDeserializer : JsonDeserializer<ChangeEmailProcess> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): ChangeEmailProcess {
        // A body that is not a JSON object fails at asJsonObject; an absent "step" key gives a
        // null JSON element, which Gson's context turns into a null Step.
        val step = context.deserialize<Step?>(
            json.asJsonObject.get("step"), Step::class.java
        )

        // Each branch hands the full object, not a slice, to the context; for example an object
        // whose step maps to Step.SUCCESS is rebuilt as ChangeEmailSuccess. The subtype classes
        // must not be routed to this deserializer, or Gson would call back into it.
        return when (step) {
            Step.ENTER_PASSWORD -> {
                context.deserialize<ChangeEmailEnterPassword>(json, ChangeEmailEnterPassword::class.java)
            }
            Step.CONFIRM_PHONE -> {
                context.deserialize<ChangeEmailConfirmPhone>(json, ChangeEmailConfirmPhone::class.java)
            }
            Step.CONFIRM_EMAIL -> {
                context.deserialize<ChangeEmailConfirmEmail>(json, ChangeEmailConfirmEmail::class.java)
            }
            Step.SET_EMAIL -> {
                context.deserialize<ChangeEmailSetEmail>(json, ChangeEmailSetEmail::class.java)
            }
            Step.SUCCESS -> {
                context.deserialize<ChangeEmailSuccess>(json, ChangeEmailSuccess::class.java)
            }
            Step.FAILURE -> {
                context.deserialize<ChangeEmailFailure>(json, ChangeEmailFailure::class.java)
            }
            // a missing or unknown step is treated as an outdated client
            else -> throw UpdateRequiredException()
        }
    }
}
