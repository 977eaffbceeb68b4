/*
 * Carries the callback that turns the result of connecting a social account into the caller's
 * ACTION.
 */
package ru.evtatia.sdk.auth.passport.commands

import app.flow2.Command

import ru.evtatia.sdk.auth.Result
import ru.evtatia.sdk.auth.account.socialAccount.method.ConnectSocialAccountResponse

internal class StartBindingSberIdCommand<ACTION>(override val transform: (Result<ConnectSocialAccountResponse>) -> ACTION): Command
