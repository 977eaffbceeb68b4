/*
 * Sealed base type for confirm-phone-forgot replies; its JsonAdapter annotation makes Gson read
 * this type through ConfirmPhoneForgotResponseDeserializer.
 */
package ru.evtatia.sdk.auth.account.emailChange.method

import com.google.gson.annotations.JsonAdapter
import ru.evtatia.sdk.auth.account.emailChange.deserializer.ConfirmPhoneForgotResponseDeserializer

@JsonAdapter(ConfirmPhoneForgotResponseDeserializer::class)
internal sealed class EmailChangeConfirmPhoneForgotResponse
