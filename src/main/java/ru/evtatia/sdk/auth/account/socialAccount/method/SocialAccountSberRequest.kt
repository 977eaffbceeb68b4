package ru.evtatia.sdk.auth.account.socialAccount.method

/** Starts binding Sber ID for this app instance; returnUrlParam names the client to return to. */
internal data class SocialAccountSberRequest(val instanceId: String, val returnUrlParam: String)
