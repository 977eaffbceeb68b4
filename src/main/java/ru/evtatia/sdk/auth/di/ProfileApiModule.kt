/*
 * Builds the social-account repository of the signed-in account.
 */
package ru.evtatia.sdk.auth.di

import ru.evtatia.sdk.auth.account.socialAccount.SocialAccountApi
import ru.evtatia.sdk.auth.account.socialAccount.SocialAccountRepository
import ru.evtatia.sdk.auth.account.socialAccount.SocialAccountRepositoryImpl

/** The signed-in account's repositories, as ProfileApiModule_SocialAccountRepositoryImplFactory asks for them. */
internal class ProfileApiModule {
    /**
     * Unlike the account-process repositories, this one is given a fixed token string instead of a
     * signing provider.
     */
    fun socialAccountRepositoryImpl(api: SocialAccountApi, token: String): SocialAccountRepository =
        SocialAccountRepositoryImpl(api, token)
}
