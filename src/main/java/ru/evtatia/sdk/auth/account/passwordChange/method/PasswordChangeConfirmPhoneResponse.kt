package ru.evtatia.sdk.auth.account.passwordChange.method

import json.ResponseDeserializer

import ru.evtatia.sdk.auth.account.passwordChange.deserializer.ConfirmPhoneResponseDeserializer

/**
 * Parsing goes through ConfirmPhoneResponseDeserializer rather than plain field mapping.
 */
@ResponseDeserializer(ConfirmPhoneResponseDeserializer::class)
internal sealed class PasswordChangeConfirmPhoneResponse
