/*
 * Supplies a PasswordChangeRepository from ProfileApiModule. get() resolves the password change
 * API and a String token from their providers, casts both, and passes them through the static
 * changePasswordRepository. That method calls the module and returns its repository after
 * LocaleContext.checkNotNull.
 */
package ru.evtatia.sdk.auth.di;

import javax.inject.Provider;
import app.flow2.LocaleContext;

import ru.evtatia.sdk.auth.account.passwordChange.PasswordChangeApi;
import ru.evtatia.sdk.auth.account.passwordChange.PasswordChangeRepository;

@SuppressWarnings("rawtypes")
public final class ProfileApiModule_ChangePasswordRepositoryFactory
  implements Provider {
    public final ProfileApiModule module;

    public final Provider passwordChangeApiProvider;

    /**
     * Yields the String used as the token argument; a null value passes the cast and reaches the
     * module as is.
     */
    public final Provider stringProvider;

    /**
     * Keeps the module and both providers without checks; nothing is resolved until get().
     */
    public ProfileApiModule_ChangePasswordRepositoryFactory(ProfileApiModule module,
                                                            Provider passwordChangeApiProvider,
                                                            Provider stringProvider) {
        this.module = module;
        this.passwordChangeApiProvider = passwordChangeApiProvider;
        this.stringProvider = stringProvider;
    }

    public static ProfileApiModule_ChangePasswordRepositoryFactory create(ProfileApiModule module,
                                                                          Provider passwordChangeApiProvider,
                                                                          Provider stringProvider) {
        return new ProfileApiModule_ChangePasswordRepositoryFactory(module, passwordChangeApiProvider, stringProvider);
    }

    @Override
    public PasswordChangeRepository get() {
        // The API provider is asked before the token provider, and both are asked on every call; a
        // provider yielding another type throws ClassCastException at its cast.
        return changePasswordRepository(module, (PasswordChangeApi) passwordChangeApiProvider.get(), (String) stringProvider.get());
    }

    /**
     * Callable without providers; the API and token go to the module in that order.
     */
    public static PasswordChangeRepository changePasswordRepository(ProfileApiModule instance,
                                                                    PasswordChangeApi passwordChangeApi,
                                                                    String token) {
        PasswordChangeRepository repository = instance.changePasswordRepository(
            passwordChangeApi, token);
        LocaleContext.checkNotNull(repository);
        return repository;
    }
}
