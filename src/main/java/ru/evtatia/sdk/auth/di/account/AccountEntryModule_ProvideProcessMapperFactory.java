/*
 * Supplies a ProcessMapper on demand by delegating to AccountEntryModule.provideProcessMapper,
 * which needs no inputs besides the module. The static provideProcessMapper lets the same creation
 * step run without a factory instance.
 */
package ru.evtatia.sdk.auth.di.account;

import inject.Provider;

import app.flow2.LocaleContext;

import ru.evtatia.sdk.auth.router.ProcessMapper;

public final class AccountEntryModule_ProvideProcessMapperFactory implements Provider<ProcessMapper> {
    public final AccountEntryModule module;

    public AccountEntryModule_ProvideProcessMapperFactory(AccountEntryModule module) {
        this.module = module;
    }

    public static AccountEntryModule_ProvideProcessMapperFactory create(AccountEntryModule module) {
        return new AccountEntryModule_ProvideProcessMapperFactory(module);
    }

    /**
     * The module's result passes through LocaleContext.checkNotNull before it is returned, on both
     * the static and the get paths.
     */
    public static ProcessMapper provideProcessMapper(AccountEntryModule instance) {
        ProcessMapper mapper = instance.provideProcessMapper();
        LocaleContext.checkNotNull(mapper);
        return mapper;
    }

    @Override
    public ProcessMapper get() {
        return provideProcessMapper(module);
    }
}
