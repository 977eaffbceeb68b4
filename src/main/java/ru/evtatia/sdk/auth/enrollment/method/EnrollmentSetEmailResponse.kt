package ru.evtatia.sdk.auth.enrollment.method

import com.google.gson.annotations.JsonAdapter

import ru.evtatia.sdk.auth.enrollment.deserializer.SetEmailDeserializer

/**
 * Base response holder.
 */
@JsonAdapter(SetEmailDeserializer::class)
sealed class EnrollmentSetEmailResponse
