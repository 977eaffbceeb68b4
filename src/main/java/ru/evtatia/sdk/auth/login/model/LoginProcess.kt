package ru.evtatia.sdk.auth.login.model

import com.google.gson.annotations.JsonAdapter
import ru.evtatia.sdk.auth.login.deserializer.LoginProcessDeserializer

/**
 * A login process at one of its steps; LoginProcessDeserializer picks the subclass by "step".
 */
@JsonAdapter(LoginProcessDeserializer::class)
sealed class LoginProcess

class LoginProcessEnterIdentifier : LoginProcess()
class LoginProcessEnterPassword : LoginProcess()
class LoginProcessAcquireAuthorization : LoginProcess()
class LoginProcessEnterOauthCode : LoginProcess()
class LoginProcessChooseAccount : LoginProcess()
class LoginProcessConfirmPhone : LoginProcess()
class LoginProcessConfirmEmail : LoginProcess()
class LoginProcessFailure : LoginProcess()
class LoginProcessSuccess : LoginProcess()
