/*
 * Picks the concrete recovery-process class for a JSON object by reading its "step" field. The
 * step is first decoded as a Step, and then the whole object is decoded again as the class
 * matching that step. Seven steps map to seven classes, and anything else stops decoding with
 * UpdateRequiredException.
 */
package ru.evtatia.sdk.auth.passwordRecovery.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import ru.evtatia.sdk.auth.UpdateRequiredException
import ru.evtatia.sdk.auth.passwordRecovery.model.PasswordRecoveryProcess
import ru.evtatia.sdk.auth.passwordRecovery.model.PasswordRecoveryProcessChooseAccount
import ru.evtatia.sdk.auth.passwordRecovery.model.PasswordRecoveryProcessConfirmEmail
import ru.evtatia.sdk.auth.passwordRecovery.model.PasswordRecoveryProcessConfirmPhone
import ru.evtatia.sdk.auth.passwordRecovery.model.PasswordRecoveryProcessEnterPhone
import ru.evtatia.sdk.auth.passwordRecovery.model.PasswordRecoveryProcessFailure
import ru.evtatia.sdk.auth.passwordRecovery.model.PasswordRecoveryProcessSetPassword
import ru.evtatia.sdk.auth.passwordRecovery.model.PasswordRecoveryProcessSuccess
import ru.evtatia.sdk.auth.passwordRecovery.model.Step
import java.lang.reflect.Type

class PasswordRecoveryProcessDeserializer : JsonDeserializer<PasswordRecoveryProcess> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): PasswordRecoveryProcess {
        // This is null when the object has no "step" member, and asJsonObject throws if the reply
        // is not an object.
        val stepElement = json.asJsonObject["step"]
        // A null element here yields a null Step rather than an exception, so a missing step
        // reaches the when below.
        val step = context.deserialize<Step>(stepElement, Step::class.java)
        // A null value, or any Step value without a branch, falls to else. An unknown step
        // therefore signals that the client needs updating instead of being decoded as some other
        // process class.
        return when (step) {
            Step.ENTER_PHONE -> context.deserialize(json, PasswordRecoveryProcessEnterPhone::class.java)
            Step.CHOOSE_ACCOUNT -> context.deserialize(json, PasswordRecoveryProcessChooseAccount::class.java)
            Step.CONFIRM_PHONE -> context.deserialize(json, PasswordRecoveryProcessConfirmPhone::class.java)
            Step.CONFIRM_EMAIL -> context.deserialize(json, PasswordRecoveryProcessConfirmEmail::class.java)
            Step.SET_PASSWORD -> context.deserialize(json, PasswordRecoveryProcessSetPassword::class.java)
            Step.FAILURE -> context.deserialize(json, PasswordRecoveryProcessFailure::class.java)
            Step.SUCCESS -> context.deserialize(json, PasswordRecoveryProcessSuccess::class.java)
            else -> throw UpdateRequiredException()
        }
    }
}
