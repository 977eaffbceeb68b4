/*
 * Sealed base type for confirm-email replies, which Gson reads through
 * ConfirmEmailResponseDeserializer because of its JsonAdapter annotation.
 */
package ru.evtatia.sdk.auth.account.emailChange.method

import com.google.gson.annotations.JsonAdapter
import ru.evtatia.sdk.auth.account.emailChange.deserializer.ConfirmEmailResponseDeserializer

@JsonAdapter(ConfirmEmailResponseDeserializer::class)
internal sealed class EmailChangeConfirmEmailResponse
