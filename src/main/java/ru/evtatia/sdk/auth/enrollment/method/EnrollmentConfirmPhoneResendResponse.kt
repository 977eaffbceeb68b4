/*
 * Sealed base for phone-resend replies; Gson decodes it through the adapter named in @JsonAdapter.
 */
package ru.evtatia.sdk.auth.enrollment.method

import com.google.gson.annotations.JsonAdapter
import ru.evtatia.sdk.auth.enrollment.deserializer.ConfirmPhoneResendDeserializer

@JsonAdapter(ConfirmPhoneResendDeserializer::class)
internal sealed class EnrollmentConfirmPhoneResendResponse
