package ru.evtatia.sdk.auth.account.socialAccount.method

import ru.evtatia.sdk.auth.model.ProcessError

/** The server's refusal to bind a social account. */
internal data class ConnectSocialAccountErrorResponse(val error: ProcessError) : ConnectSocialAccountResponse()
