/*
 * Gives one empty class per enrollment step, nine in all, matching the nine values of the
 * enrollment Step enum.
 */
package ru.evtatia.sdk.auth.enrollment.model

import com.google.gson.annotations.JsonAdapter
import ru.evtatia.sdk.auth.enrollment.deserializer.EnrollmentProcessDeserializer

/**
 * An enrollment process at one of its steps; EnrollmentProcessDeserializer picks the subclass by
 * "step".
 */
@JsonAdapter(EnrollmentProcessDeserializer::class)
sealed class EnrollmentProcess

/**
 * These classes have no fields, so callers can only branch on the type.
 */
class EnrollmentProcessSetPhone : EnrollmentProcess()
class EnrollmentProcessConfirmPhone : EnrollmentProcess()
class EnrollmentProcessSetPassword : EnrollmentProcess()
class EnrollmentProcessSuggestAccount : EnrollmentProcess()
class EnrollmentProcessSetEmail : EnrollmentProcess()
class EnrollmentProcessConfirmEmail : EnrollmentProcess()
class EnrollmentProcessAcquireAuthorization : EnrollmentProcess()
/**
 * The two terminal outcomes of an enrollment: failure and success.
 */
class EnrollmentProcessFailure : EnrollmentProcess()
class EnrollmentProcessSuccess : EnrollmentProcess()
