package ru.evtatia.sdk.auth.account.phoneChange.method

import com.google.gson.annotations.JsonAdapter
import ru.evtatia.sdk.auth.account.phoneChange.deserializer.ConfirmPhoneResponseDeserializer

/**
 * The model of sending confirmation code response.
 */
@JsonAdapter(ConfirmPhoneResponseDeserializer::class)
internal sealed class PhoneChangeConfirmPhoneResponse
