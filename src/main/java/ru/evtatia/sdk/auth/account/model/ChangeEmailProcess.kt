package ru.evtatia.sdk.auth.account.model

import com.google.gson.annotations.JsonAdapter
import ru.evtatia.sdk.auth.account.emailChange.deserializer.ChangeEmailProcessDeserializer

/**
 * An email-change process at one of its steps; ChangeEmailProcessDeserializer picks the subclass by "step".
 */
@JsonAdapter(ChangeEmailProcessDeserializer::class)
sealed class ChangeEmailProcess

class ChangeEmailEnterPassword : ChangeEmailProcess()
class ChangeEmailConfirmPhone : ChangeEmailProcess()
class ChangeEmailConfirmEmail : ChangeEmailProcess()
class ChangeEmailSetEmail : ChangeEmailProcess()
class ChangeEmailSuccess : ChangeEmailProcess()
class ChangeEmailFailure : ChangeEmailProcess()
