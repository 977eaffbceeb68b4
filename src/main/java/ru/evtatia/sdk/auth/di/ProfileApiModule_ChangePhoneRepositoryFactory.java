/*
 * Supplies a PhoneChangeRepository from ProfileApiModule. get() reads the phone change API and a
 * String from their providers, and the static changePhoneRepository passes them to the module as
 * the API and token. The module's result is returned after LocaleContext.checkNotNull.
 */
package ru.evtatia.sdk.auth.di;

import javax.inject.Provider;
import app.flow2.LocaleContext;

import ru.evtatia.sdk.auth.account.phoneChange.PhoneChangeApi;
import ru.evtatia.sdk.auth.account.phoneChange.PhoneChangeRepository;

@SuppressWarnings("rawtypes")
public final class ProfileApiModule_ChangePhoneRepositoryFactory
  implements Provider {
    public final ProfileApiModule module;

    public final Provider phoneChangeApiProvider;

    /**
     * Source of the token argument; since a cast of null to String succeeds, a null token is
     * passed on unchanged.
     */
    public final Provider stringProvider;

    public ProfileApiModule_ChangePhoneRepositoryFactory(ProfileApiModule module,
                                                         Provider phoneChangeApiProvider,
                                                         Provider stringProvider) {
        this.module = module;
        this.phoneChangeApiProvider = phoneChangeApiProvider;
        this.stringProvider = stringProvider;
    }

    public static ProfileApiModule_ChangePhoneRepositoryFactory create(ProfileApiModule module,
                                                                       Provider phoneChangeApiProvider,
                                                                       Provider stringProvider) {
        return new ProfileApiModule_ChangePhoneRepositoryFactory(module, phoneChangeApiProvider, stringProvider);
    }

    @Override
    public PhoneChangeRepository get() {
        // Both providers are queried anew on every call, API first, so each get() builds its
        // request to the module from current values.
        return changePhoneRepository(module, (PhoneChangeApi) phoneChangeApiProvider.get(), (String) stringProvider.get());
    }

    /**
     * Static form taking resolved values, with no factory instance needed.
     */
    public static PhoneChangeRepository changePhoneRepository(ProfileApiModule instance,
                                                              PhoneChangeApi phoneChangeApi, String token) {
        PhoneChangeRepository repository = instance.changePhoneRepository(phoneChangeApi, token);
        LocaleContext.checkNotNull(repository);
        return repository;
    }
}
