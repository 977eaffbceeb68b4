/*
 * Sealed base for email-resend replies; Gson decodes it through the adapter named in @JsonAdapter.
 */
package ru.evtatia.sdk.auth.enrollment.method

import com.google.gson.annotations.JsonAdapter
import ru.evtatia.sdk.auth.enrollment.deserializer.ConfirmEmailResendDeserializer

@JsonAdapter(ConfirmEmailResendDeserializer::class)
internal sealed class EnrollmentConfirmEmailResendResponse
