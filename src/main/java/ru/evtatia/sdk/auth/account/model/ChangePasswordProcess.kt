package ru.evtatia.sdk.auth.account.model

import com.google.gson.annotations.JsonAdapter
import ru.evtatia.sdk.auth.account.passwordChange.deserializer.ChangePasswordProcessDeserializer

/**
 * A password-change process at one of its steps; ChangePasswordProcessDeserializer picks the subclass by "step".
 */
@JsonAdapter(ChangePasswordProcessDeserializer::class)
sealed class ChangePasswordProcess

class ChangePasswordEnterPassword : ChangePasswordProcess()
class ChangePasswordConfirmPhone : ChangePasswordProcess()
class ChangePasswordConfirmEmail : ChangePasswordProcess()
class ChangePasswordSetPassword : ChangePasswordProcess()
class ChangePasswordSuccess : ChangePasswordProcess()
class ChangePasswordFailure : ChangePasswordProcess()
