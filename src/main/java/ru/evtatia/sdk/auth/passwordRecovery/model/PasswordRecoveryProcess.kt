/*
 * Represents a recovery process as a sealed family with one subclass per step, so callers can
 * branch on it exhaustively with when; the subclasses have no fields, so only their type carries
 * the step.
 */
package ru.evtatia.sdk.auth.passwordRecovery.model

import com.google.gson.annotations.JsonAdapter
import ru.evtatia.sdk.auth.passwordRecovery.deserializer.PasswordRecoveryProcessDeserializer

/**
 * A password-recovery process at one of its steps; PasswordRecoveryProcessDeserializer picks the
 * subclass by "step".
 */
@JsonAdapter(PasswordRecoveryProcessDeserializer::class)
sealed class PasswordRecoveryProcess

/**
 * The seven subclasses match Step's seven values one to one, so a new step needs both an enum
 * value and a subclass.
 */
class PasswordRecoveryProcessEnterPhone : PasswordRecoveryProcess()
class PasswordRecoveryProcessChooseAccount : PasswordRecoveryProcess()
class PasswordRecoveryProcessConfirmPhone : PasswordRecoveryProcess()
class PasswordRecoveryProcessConfirmEmail : PasswordRecoveryProcess()
class PasswordRecoveryProcessSetPassword : PasswordRecoveryProcess()
class PasswordRecoveryProcessFailure : PasswordRecoveryProcess()
class PasswordRecoveryProcessSuccess : PasswordRecoveryProcess()
