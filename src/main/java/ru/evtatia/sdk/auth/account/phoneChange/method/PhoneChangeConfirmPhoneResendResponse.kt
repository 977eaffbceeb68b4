package ru.evtatia.sdk.auth.account.phoneChange.method

import com.google.gson.annotations.JsonAdapter
import ru.evtatia.sdk.auth.account.phoneChange.deserializer.ConfirmPhoneResendResponseDeserializer

/**
 * The model of resending confirm code response.
 */
@JsonAdapter(ConfirmPhoneResendResponseDeserializer::class)
internal sealed class PhoneChangeConfirmPhoneResendResponse
