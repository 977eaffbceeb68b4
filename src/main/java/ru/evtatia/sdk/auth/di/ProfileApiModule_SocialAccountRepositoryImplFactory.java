/*
 * Supplies a SocialAccountRepository from ProfileApiModule. get() resolves the social account API
 * and a String token from their providers and casts both. The static socialAccountRepositoryImpl
 * hands them to the module's method of the same name and returns its result after
 * LocaleContext.checkNotNull.
 */
package ru.evtatia.sdk.auth.di;

import javax.inject.Provider;
import app.flow2.LocaleContext;

import ru.evtatia.sdk.auth.account.socialAccount.SocialAccountApi;
import ru.evtatia.sdk.auth.account.socialAccount.SocialAccountRepository;

@SuppressWarnings("rawtypes")
public final class ProfileApiModule_SocialAccountRepositoryImplFactory
  implements Provider {
    public final ProfileApiModule module;

    public final Provider socialAccountApiProvider;

    /**
     * Provides the String used as the token; null passes the cast and reaches the module
     * unchanged.
     */
    public final Provider stringProvider;

    /**
     * Only stores the module and both providers; no provider is queried here.
     */
    public ProfileApiModule_SocialAccountRepositoryImplFactory(ProfileApiModule module,
                                                               Provider socialAccountApiProvider,
                                                               Provider stringProvider) {
        this.module = module;
        this.socialAccountApiProvider = socialAccountApiProvider;
        this.stringProvider = stringProvider;
    }

    public static ProfileApiModule_SocialAccountRepositoryImplFactory create(ProfileApiModule module,
                                                                             Provider socialAccountApiProvider,
                                                                             Provider stringProvider) {
        return new ProfileApiModule_SocialAccountRepositoryImplFactory(module, socialAccountApiProvider, stringProvider);
    }

    @Override
    public SocialAccountRepository get() {
        // The API is resolved before the token, and both are resolved again on every call; a
        // provider returning another type fails at its cast with ClassCastException.
        return socialAccountRepositoryImpl(module, (SocialAccountApi) socialAccountApiProvider.get(), (String) stringProvider.get());
    }

    /**
     * Takes resolved values, so it needs no providers; the API and token keep the module's
     * parameter order.
     */
    public static SocialAccountRepository socialAccountRepositoryImpl(ProfileApiModule instance,
                                                                      SocialAccountApi socialAccountApi,
                                                                      String token) {
        SocialAccountRepository repository = instance.socialAccountRepositoryImpl(
            socialAccountApi, token);
        LocaleContext.checkNotNull(repository);
        return repository;
    }
}
