/*
 * Turns an enrollment process JSON object into the EnrollmentProcess subclass for its current
 * step. The step member is decoded as a Step and mapped one-to-one to a model class. The whole
 * object is then bound into that class by the Gson context. Each of the nine mapped steps has its
 * own class.
 */
package ru.evtatia.sdk.auth.enrollment.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import ru.evtatia.sdk.auth.UpdateRequiredException
import ru.evtatia.sdk.auth.enrollment.model.EnrollmentProcess
import ru.evtatia.sdk.auth.enrollment.model.EnrollmentProcessAcquireAuthorization
import ru.evtatia.sdk.auth.enrollment.model.EnrollmentProcessConfirmEmail
import ru.evtatia.sdk.auth.enrollment.model.EnrollmentProcessConfirmPhone
import ru.evtatia.sdk.auth.enrollment.model.EnrollmentProcessFailure
import ru.evtatia.sdk.auth.enrollment.model.EnrollmentProcessSetEmail
import ru.evtatia.sdk.auth.enrollment.model.EnrollmentProcessSetPassword
import ru.evtatia.sdk.auth.enrollment.model.EnrollmentProcessSetPhone
import ru.evtatia.sdk.auth.enrollment.model.EnrollmentProcessSuccess
import ru.evtatia.sdk.auth.enrollment.model.EnrollmentProcessSuggestAccount
import ru.evtatia.sdk.auth.enrollment.model.Step

internal class EnrollmentProcessDeserializer : JsonDeserializer<EnrollmentProcess> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): EnrollmentProcess {
        // The step is read through the context, so Step's own Gson mapping picks the constant. For
        // example, a step that decodes to Step.CONFIRM_EMAIL selects
        // EnrollmentProcessConfirmEmail.
        val responseCls: Class<*> = when(context.deserialize<Step>(json.asJsonObject.get("step"), Step::class.java)) {
            Step.SET_PHONE -> EnrollmentProcessSetPhone::class.java
            Step.CONFIRM_PHONE -> EnrollmentProcessConfirmPhone::class.java
            Step.SET_PASSWORD -> EnrollmentProcessSetPassword::class.java
            Step.SUGGEST_ACCOUNT -> EnrollmentProcessSuggestAccount::class.java
            Step.SET_EMAIL -> EnrollmentProcessSetEmail::class.java
            Step.CONFIRM_EMAIL -> EnrollmentProcessConfirmEmail::class.java
            Step.ACQUIRE_AUTHORIZATION -> EnrollmentProcessAcquireAuthorization::class.java
            Step.ENROLLMENT_FAILURE -> EnrollmentProcessFailure::class.java
            Step.ENROLLMENT_SUCCESS -> EnrollmentProcessSuccess::class.java
            // missing or unknown step
            else -> throw UpdateRequiredException()
        }
        // The step member stays in the element, so the chosen subclass receives the same step that
        // selected it. Steps with no mapping have already thrown UpdateRequiredException before
        // this line.
        return context.deserialize(json, responseCls)
    }
}
