/*
 * Supplies a MigrationRepository from AccountApiModule. get() asks four providers in turn for the
 * migration API, the client app parameters, the server time repository and a Boolean flag. The
 * static migrationRepository forwards these to the module method of the same name and returns what
 * it builds after LocaleContext.checkNotNull.
 */
package ru.evtatia.sdk.auth.di;

import javax.inject.Provider;
import app.flow2.LocaleContext;

import ru.evtatia.sdk.auth.ClientAppParams;
import ru.evtatia.sdk.auth.migration.MigrationApi;
import ru.evtatia.sdk.auth.migration.MigrationRepository;
import ru.evtatia.sdk.auth.serverTime.ServerTimeRepository;

@SuppressWarnings("rawtypes")
public final class AccountApiModule_MigrationRepositoryFactory
  implements Provider {
    public final AccountApiModule module;

    public final Provider migrationApiProvider;

    public final Provider clientAppParamsProvider;

    public final Provider serverTimeRepositoryProvider;

    /**
     * The Boolean read from here is unboxed into includeDebugLogs, so this provider must not yield
     * null or get() throws NullPointerException.
     */
    public final Provider flagProvider;

    /**
     * Only keeps the module and the four providers; no lookups or checks happen here.
     */
    public AccountApiModule_MigrationRepositoryFactory(AccountApiModule module,
                                                       Provider migrationApiProvider,
                                                       Provider clientAppParamsProvider,
                                                       Provider serverTimeRepositoryProvider,
                                                       Provider flagProvider) {
        this.module = module;
        this.migrationApiProvider = migrationApiProvider;
        this.clientAppParamsProvider = clientAppParamsProvider;
        this.serverTimeRepositoryProvider = serverTimeRepositoryProvider;
        this.flagProvider = flagProvider;
    }

    public static AccountApiModule_MigrationRepositoryFactory create(AccountApiModule module,
                                                                     Provider migrationApiProvider,
                                                                     Provider clientAppParamsProvider,
                                                                     Provider serverTimeRepositoryProvider,
                                                                     Provider flagProvider) {
        return new AccountApiModule_MigrationRepositoryFactory(module, migrationApiProvider,
                clientAppParamsProvider, serverTimeRepositoryProvider, flagProvider);
    }

    @Override
    public MigrationRepository get() {
        // Each cast directly follows its provider call. A provider yielding another type throws
        // ClassCastException, and a null flag throws NullPointerException when it is unboxed for
        // the boolean parameter, after the first three providers have already run.
        return migrationRepository(module, (MigrationApi) migrationApiProvider.get(), (ClientAppParams) clientAppParamsProvider.get(),
                (ServerTimeRepository) serverTimeRepositoryProvider.get(), (Boolean) flagProvider.get());
    }

    /**
     * Usable without providers or a factory instance; the values pass to the module unchanged and
     * in the order of its parameters.
     */
    public static MigrationRepository migrationRepository(AccountApiModule instance,
                                                          MigrationApi migrationApi,
                                                          ClientAppParams clientAppParams,
                                                          ServerTimeRepository serverTimeRepository,
                                                          boolean includeDebugLogs) {
        MigrationRepository repository = instance.migrationRepository(
                migrationApi, clientAppParams, serverTimeRepository, includeDebugLogs);
        LocaleContext.checkNotNull(repository);
        return repository;
    }
}
