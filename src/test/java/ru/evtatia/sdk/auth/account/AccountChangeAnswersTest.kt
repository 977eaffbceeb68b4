/*
 * Checks the Gson parsing of the account change answers through the shared helpers in
 * AnswerAsserts. For each of email, password and phone change, every step's response type must
 * read an "error" body as its error class and a "process" body as its success class. The process
 * base type must then pick its subclass from the "step" value and throw UpdateRequiredException on
 * an unknown step. Each test calls the two helpers in the same order: answers first, then
 * processes.
 */
package ru.evtatia.sdk.auth.account

import org.junit.Test
import ru.evtatia.sdk.auth.account.emailChange.method.*
import ru.evtatia.sdk.auth.account.model.*
import ru.evtatia.sdk.auth.account.passwordChange.method.*
import ru.evtatia.sdk.auth.account.phoneChange.method.*
import ru.evtatia.sdk.auth.assertAnswersParseByErrorKey
import ru.evtatia.sdk.auth.assertProcessesParseByStep

/** Email, password and phone changes: each step's answer parses by "error", each process by "step". */
class AccountChangeAnswersTest {

    /**
     * Covers eight email change response types: the password, phone and email steps, with their
     * resend and forgot paths.
     */
    @Test
    fun emailChangeAnswersParse() {
        // Each Triple must be ordered base, error, success, because the helper destructures it by
        // position; swapping error and success fails both assertions for that type. The helper
        // checks only the response class, so the process body merely has to parse.
        assertAnswersParseByErrorKey(
            """{"step":"SetEmail"}""",
            Triple(EmailChangeEnterPasswordResponse::class.java, EmailChangeEnterPasswordErrorResponse::class.java, EmailChangeEnterPasswordSuccessResponse::class.java),
            Triple(EmailChangeConfirmPhoneResponse::class.java, EmailChangeConfirmPhoneErrorResponse::class.java, EmailChangeConfirmPhoneSuccessResponse::class.java),
            Triple(EmailChangeConfirmPhoneResendResponse::class.java, EmailChangeConfirmPhoneResendErrorResponse::class.java, EmailChangeConfirmPhoneResendSuccessResponse::class.java),
            Triple(EmailChangeConfirmPhoneForgotResponse::class.java, EmailChangeConfirmPhoneForgotErrorResponse::class.java, EmailChangeConfirmPhoneForgotSuccessResponse::class.java),
            Triple(EmailChangeSetEmailResponse::class.java, EmailChangeSetEmailErrorResponse::class.java, EmailChangeSetEmailSuccessResponse::class.java),
            Triple(EmailChangeConfirmEmailResponse::class.java, EmailChangeConfirmEmailErrorResponse::class.java, EmailChangeConfirmEmailSuccessResponse::class.java),
            Triple(EmailChangeConfirmEmailResendResponse::class.java, EmailChangeConfirmEmailResendErrorResponse::class.java, EmailChangeConfirmEmailResendSuccessResponse::class.java),
            Triple(EmailChangeConfirmEmailForgotResponse::class.java, EmailChangeConfirmEmailForgotErrorResponse::class.java, EmailChangeConfirmEmailForgotSuccessResponse::class.java),
        )
        // Lists six steps, including the terminal Success and Failure. A new ChangeEmailProcess
        // subtype is not covered until its step is added to this map.
        assertProcessesParseByStep(
            ChangeEmailProcess::class.java, mapOf(
                "EnterPassword" to ChangeEmailEnterPassword::class.java,
                "ConfirmPhone" to ChangeEmailConfirmPhone::class.java,
                "ConfirmEmail" to ChangeEmailConfirmEmail::class.java,
                "SetEmail" to ChangeEmailSetEmail::class.java,
                "Success" to ChangeEmailSuccess::class.java,
                "Failure" to ChangeEmailFailure::class.java,
            )
        )
    }

    /**
     * Besides the phone and email resend and forgot paths, password change also has a forgot path
     * at the password step. That gives nine response types against email change's eight.
     */
    @Test
    fun passwordChangeAnswersParse() {
        // Every type here gets the same PROCESS_ERROR body, so the error case checks only that the
        // "error" key selects the error class, not how each error is read.
        assertAnswersParseByErrorKey(
            """{"step":"SetPassword"}""",
            Triple(PasswordChangeEnterPasswordResponse::class.java, PasswordChangeEnterPasswordErrorResponse::class.java, PasswordChangeEnterPasswordSuccessResponse::class.java),
            Triple(PasswordChangeEnterPasswordForgotResponse::class.java, PasswordChangeEnterPasswordForgotErrorResponse::class.java, PasswordChangeEnterPasswordForgotSuccessResponse::class.java),
            Triple(PasswordChangeConfirmPhoneResponse::class.java, PasswordChangeConfirmPhoneErrorResponse::class.java, PasswordChangeConfirmPhoneSuccessResponse::class.java),
            Triple(PasswordChangeConfirmPhoneResendResponse::class.java, PasswordChangeConfirmPhoneResendErrorResponse::class.java, PasswordChangeConfirmPhoneResendSuccessResponse::class.java),
            Triple(PasswordChangeConfirmPhoneForgotResponse::class.java, PasswordChangeConfirmPhoneForgotErrorResponse::class.java, PasswordChangeConfirmPhoneForgotSuccessResponse::class.java),
            Triple(PasswordChangeConfirmEmailResponse::class.java, PasswordChangeConfirmEmailErrorResponse::class.java, PasswordChangeConfirmEmailSuccessResponse::class.java),
            Triple(PasswordChangeConfirmEmailResendResponse::class.java, PasswordChangeConfirmEmailResendErrorResponse::class.java, PasswordChangeConfirmEmailResendSuccessResponse::class.java),
            Triple(PasswordChangeConfirmEmailForgotResponse::class.java, PasswordChangeConfirmEmailForgotErrorResponse::class.java, PasswordChangeConfirmEmailForgotSuccessResponse::class.java),
            Triple(PasswordChangeSetPasswordResponse::class.java, PasswordChangeSetPasswordErrorResponse::class.java, PasswordChangeSetPasswordSuccessResponse::class.java),
        )
        // Lists the same three input steps as email change, but ending at SetPassword instead of
        // SetEmail, plus Success and Failure.
        assertProcessesParseByStep(
            ChangePasswordProcess::class.java, mapOf(
                "EnterPassword" to ChangePasswordEnterPassword::class.java,
                "ConfirmPhone" to ChangePasswordConfirmPhone::class.java,
                "ConfirmEmail" to ChangePasswordConfirmEmail::class.java,
                "SetPassword" to ChangePasswordSetPassword::class.java,
                "Success" to ChangePasswordSuccess::class.java,
                "Failure" to ChangePasswordFailure::class.java,
            )
        )
    }

    /**
     * Phone change is the shortest flow: setting the phone and confirming it, with resend and
     * forgot on the confirmation.
     */
    @Test
    fun phoneChangeAnswersParse() {
        // The process body names ConfirmPhone, a step that ChangePhoneProcess lists below.
        assertAnswersParseByErrorKey(
            """{"step":"ConfirmPhone"}""",
            Triple(PhoneChangeSetPhoneResponse::class.java, PhoneChangeSetPhoneErrorResponse::class.java, PhoneChangeSetPhoneSuccessResponse::class.java),
            Triple(PhoneChangeConfirmPhoneResponse::class.java, PhoneChangeConfirmPhoneErrorResponse::class.java, PhoneChangeConfirmPhoneSuccessResponse::class.java),
            Triple(PhoneChangeConfirmPhoneResendResponse::class.java, PhoneChangeConfirmPhoneResendErrorResponse::class.java, PhoneChangeConfirmPhoneResendSuccessResponse::class.java),
            Triple(PhoneChangeConfirmPhoneForgotResponse::class.java, PhoneChangeConfirmPhoneForgotErrorResponse::class.java, PhoneChangeConfirmPhoneForgotSuccessResponse::class.java),
        )
        // Lists four steps with no password or email confirmation, so a body with "EnterPassword"
        // here would be an unknown step.
        assertProcessesParseByStep(
            ChangePhoneProcess::class.java, mapOf(
                "SetPhone" to ChangePhoneSetPhone::class.java,
                "ConfirmPhone" to ChangePhoneConfirmPhone::class.java,
                "Success" to ChangePhoneSuccess::class.java,
                "Failure" to ChangePhoneFailure::class.java,
            )
        )
    }
}
