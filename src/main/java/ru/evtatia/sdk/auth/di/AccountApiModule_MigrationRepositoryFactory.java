package ru.evtatia.sdk.auth.di;

import app.flow2.LocaleContext;

import ru.evtatia.sdk.auth.ClientAppParams;
import ru.evtatia.sdk.auth.migration.MigrationApi;
import ru.evtatia.sdk.auth.migration.MigrationRepository;
import ru.evtatia.sdk.auth.serverTime.ServerTimeRepository;

/**
 * Builds a MigrationRepository from four providers on every get(). Nothing is kept between calls.
 */
@SuppressWarnings("rawtypes")
public final class AccountApiModule_MigrationRepositoryFactory
  implements S5.a_2 {
    public final AccountApiModule module;

    public final S5.a_2 migrationApiProvider;

    public final S5.a_2 clientAppParamsProvider;

    public final S5.a_2 serverTimeRepositoryProvider;

    public final S5.a_2 flagProvider;

    public AccountApiModule_MigrationRepositoryFactory(AccountApiModule module,
                                                       S5.a_2 migrationApiProvider,
                                                       S5.a_2 clientAppParamsProvider,
                                                       S5.a_2 serverTimeRepositoryProvider,
                                                       S5.a_2 flagProvider) {
        this.module = module;
        this.migrationApiProvider = migrationApiProvider;
        this.clientAppParamsProvider = clientAppParamsProvider;
        this.serverTimeRepositoryProvider = serverTimeRepositoryProvider;
        this.flagProvider = flagProvider;
    }

    public static AccountApiModule_MigrationRepositoryFactory create(AccountApiModule module,
                                                                     S5.a_2 migrationApiProvider,
                                                                     S5.a_2 clientAppParamsProvider,
                                                                     S5.a_2 serverTimeRepositoryProvider,
                                                                     S5.a_2 flagProvider) {
        return new AccountApiModule_MigrationRepositoryFactory(module, migrationApiProvider,
                clientAppParamsProvider, serverTimeRepositoryProvider, flagProvider);
    }

    @Override
    public MigrationRepository get() {
        // Arguments are evaluated left to right, so a provider that throws stops the later ones. A
        // null from flagProvider throws NullPointerException while the Boolean is unboxed.
        return migrationRepository(module, (MigrationApi) migrationApiProvider.get(), (ClientAppParams) clientAppParamsProvider.get(),
                (ServerTimeRepository) serverTimeRepositoryProvider.get(), (Boolean) flagProvider.get());
    }

    /**
     * Lets callers pass ready instances without providers. get() also routes through here, so the
     * LocaleContext check always runs on the result.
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
