package ru.evtatia.sdk.auth.enrollment.method

import com.google.gson.annotations.JsonAdapter

import ru.evtatia.sdk.auth.enrollment.deserializer.SetPhoneResponseDeserializer

/**
 * Base response holder.
 */
@JsonAdapter(SetPhoneResponseDeserializer::class)
sealed class EnrollmentSetPhoneResponse
