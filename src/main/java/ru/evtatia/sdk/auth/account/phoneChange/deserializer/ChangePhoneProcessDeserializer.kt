/*
 * Turns a change-phone process JSON object into one of four process types in two passes:
 * deserialize reads only its "step" field, then hands the whole object back to the Gson context as
 * the class for that step. A missing or unknown step raises UpdateRequiredException rather than
 * yielding a partial object.
 */
package ru.evtatia.sdk.auth.account.phoneChange.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import ru.evtatia.sdk.auth.UpdateRequiredException
import ru.evtatia.sdk.auth.account.model.ChangePhoneConfirmPhone
import ru.evtatia.sdk.auth.account.model.ChangePhoneFailure
import ru.evtatia.sdk.auth.account.model.ChangePhoneProcess
import ru.evtatia.sdk.auth.account.model.ChangePhoneSetPhone
import ru.evtatia.sdk.auth.account.model.ChangePhoneSuccess
import ru.evtatia.sdk.auth.account.phoneChange.model.Step

/**
 * Parsing data of 'change phone' api response.
 */
internal class ChangePhoneProcessDeserializer : JsonDeserializer<ChangePhoneProcess> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): ChangePhoneProcess {

        // Parsed through the context so Gson's own mapping for Step applies; an absent field or an
        // unknown name comes back as null.
        val step = context
            .deserialize<Step>(json.asJsonObject.get("step"), Step::class.java)

        return when(step) {
            Step.SET_PHONE -> context.deserialize(json, ChangePhoneSetPhone::class.java)
            Step.CONFIRM_PHONE -> context.deserialize(json, ChangePhoneConfirmPhone::class.java)
            Step.SUCCESS -> context.deserialize(json, ChangePhoneSuccess::class.java)
            Step.FAILURE -> context.deserialize(json, ChangePhoneFailure::class.java)
            else -> throw UpdateRequiredException()
        }
    }
}
