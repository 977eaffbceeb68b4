package ru.evtatia.sdk.auth.account.phoneChange.method

import com.google.gson.annotations.JsonAdapter
import ru.evtatia.sdk.auth.account.phoneChange.deserializer.ConfirmPhoneForgotResponseDeserializer

/**
 * The model of forgetting current phone number response.
 */
@JsonAdapter(ConfirmPhoneForgotResponseDeserializer::class)
internal sealed class PhoneChangeConfirmPhoneForgotResponse
