/*
 * Supplies a PasswordRecoveryRepository from AccountApiModule. get() reads the password recovery
 * API, the client app parameters, the server time repository and a Boolean flag from their
 * providers. The static passwordRecoveryRepository passes those values to the module and returns
 * the repository after LocaleContext.checkNotNull.
 */
package ru.evtatia.sdk.auth.di;

import javax.inject.Provider;
import app.flow2.LocaleContext;

import ru.evtatia.sdk.auth.ClientAppParams;
import ru.evtatia.sdk.auth.passwordRecovery.PasswordRecoveryApi;
import ru.evtatia.sdk.auth.passwordRecovery.PasswordRecoveryRepository;
import ru.evtatia.sdk.auth.serverTime.ServerTimeRepository;

@SuppressWarnings("rawtypes")
public final class AccountApiModule_PasswordRecoveryRepositoryFactory
  implements Provider {
    public final AccountApiModule module;

    public final Provider passwordRecoveryApiProvider;

    public final Provider clientAppParamsProvider;

    public final Provider serverTimeRepositoryProvider;

    /**
     * Supplies the includeDebugLogs value as a Boolean; get() unboxes it, so null here becomes a
     * NullPointerException before the module runs.
     */
    public final Provider flagProvider;

    /**
     * Stores the five references as given; providers are first queried in get().
     */
    public AccountApiModule_PasswordRecoveryRepositoryFactory(
            AccountApiModule module,
            Provider passwordRecoveryApiProvider,
            Provider clientAppParamsProvider,
            Provider serverTimeRepositoryProvider,
            Provider flagProvider) {
        this.module = module;
        this.passwordRecoveryApiProvider = passwordRecoveryApiProvider;
        this.clientAppParamsProvider = clientAppParamsProvider;
        this.serverTimeRepositoryProvider = serverTimeRepositoryProvider;
        this.flagProvider = flagProvider;
    }

    public static AccountApiModule_PasswordRecoveryRepositoryFactory create(
            AccountApiModule module,
            Provider passwordRecoveryApiProvider,
            Provider clientAppParamsProvider,
            Provider serverTimeRepositoryProvider,
            Provider flagProvider) {
        return
            new AccountApiModule_PasswordRecoveryRepositoryFactory(
                    module,
                    passwordRecoveryApiProvider,
                    clientAppParamsProvider,
                    serverTimeRepositoryProvider,
                    flagProvider);
    }

    @Override
    public PasswordRecoveryRepository get() {
        // Providers are asked left to right and again on every call, so each get() hands the
        // module freshly resolved values; a wrong type fails at its cast with ClassCastException.
        return
            passwordRecoveryRepository(
                module,
                (PasswordRecoveryApi) passwordRecoveryApiProvider.get(),
                (ClientAppParams) clientAppParamsProvider.get(),
                (ServerTimeRepository) serverTimeRepositoryProvider.get(),
                (Boolean) flagProvider.get());
    }

    /**
     * Takes resolved values and an already unboxed boolean, and calls the module with them in the
     * same order.
     */
    public static PasswordRecoveryRepository passwordRecoveryRepository(
      AccountApiModule instance,
      PasswordRecoveryApi passwordRecoveryApi,
      ClientAppParams clientAppParams, ServerTimeRepository serverTimeRepository,
      boolean includeDebugLogs) {
        PasswordRecoveryRepository repository = instance.passwordRecoveryRepository(
                    passwordRecoveryApi, clientAppParams,serverTimeRepository,includeDebugLogs);
        LocaleContext.checkNotNull(repository);
        return repository;
    }
}
