/*
 * Sealed base for acquire-authorization replies; Gson decodes it through the adapter named in
 * @JsonAdapter.
 */
package ru.evtatia.sdk.auth.enrollment.method

import com.google.gson.annotations.JsonAdapter
import ru.evtatia.sdk.auth.enrollment.deserializer.EnrollmentAcquireAuthorizationResponseDeserializer

@JsonAdapter(EnrollmentAcquireAuthorizationResponseDeserializer::class)
internal sealed class EnrollmentAcquireAuthorizationResponse
