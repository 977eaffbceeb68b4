/*
 * Supplies an EmailChangeRepository from ProfileApiModule. get() reads the email change API and a
 * String from their providers, and the static changeEmailRepository passes them on as the API and
 * token. It returns the module's result after LocaleContext.checkNotNull.
 */
package ru.evtatia.sdk.auth.di;

import javax.inject.Provider;
import app.flow2.LocaleContext;

import ru.evtatia.sdk.auth.account.emailChange.EmailChangeApi;
import ru.evtatia.sdk.auth.account.emailChange.EmailChangeRepository;

@SuppressWarnings("rawtypes")
public final class ProfileApiModule_ChangeEmailRepositoryFactory
  implements Provider {
    public final ProfileApiModule module;

    public final Provider emailChangeApiProvider;

    /**
     * Its value is passed on as the token; casting null to String succeeds, so a null token
     * reaches the module unchanged.
     */
    public final Provider stringProvider;

    public ProfileApiModule_ChangeEmailRepositoryFactory(ProfileApiModule module,
                                                         Provider emailChangeApiProvider,
                                                         Provider stringProvider) {
        this.module = module;
        this.emailChangeApiProvider = emailChangeApiProvider;
        this.stringProvider = stringProvider;
    }

    public static ProfileApiModule_ChangeEmailRepositoryFactory create(ProfileApiModule module,
                                                                       Provider emailChangeApiProvider,
                                                                       Provider stringProvider) {
        return new ProfileApiModule_ChangeEmailRepositoryFactory(module, emailChangeApiProvider, stringProvider);
    }

    @Override
    public EmailChangeRepository get() {
        // Both providers are asked again on every call, API first, so whatever token the provider
        // yields at that moment is used.
        return changeEmailRepository(module, (EmailChangeApi) emailChangeApiProvider.get(), (String) stringProvider.get());
    }

    /**
     * Static form that takes resolved values and needs no factory instance.
     */
    public static EmailChangeRepository changeEmailRepository(ProfileApiModule instance,
                                                              EmailChangeApi emailChangeApi, String token) {
        EmailChangeRepository repository = instance.changeEmailRepository(emailChangeApi, token);
        LocaleContext.checkNotNull(repository);
        return repository;
    }
}
