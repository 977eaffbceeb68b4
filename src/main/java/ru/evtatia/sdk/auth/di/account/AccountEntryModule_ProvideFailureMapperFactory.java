/*
 * Supplies a ResourceMapper on demand by calling AccountEntryModule.provideFailureMapper with a
 * Context taken from the stored Context provider. The static create and provideFailureMapper
 * methods let callers build this factory, or run the same creation step, without holding an
 * instance.
 */
package ru.evtatia.sdk.auth.di.account;

import inject.Provider;

import android.content.Context;

import app.flow2.LocaleContext;

import ru.evtatia.sdk.auth.utils.ResourceMapper;

public final class AccountEntryModule_ProvideFailureMapperFactory implements Provider<ResourceMapper> {
    public final AccountEntryModule module;
    public final Provider<Context> provider;

    public AccountEntryModule_ProvideFailureMapperFactory(AccountEntryModule module, Provider<Context> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static AccountEntryModule_ProvideFailureMapperFactory create(AccountEntryModule module, Provider<Context> provider) {
        return new AccountEntryModule_ProvideFailureMapperFactory(module, provider);
    }

    public static ResourceMapper provideFailureMapper(AccountEntryModule instance, Context context) {
        ResourceMapper mapper = instance.provideFailureMapper(context);
        LocaleContext.checkNotNull(mapper);
        return mapper;
    }

    @Override
    public ResourceMapper get() {
        // Nothing is cached here, so each get call pulls the Context again and asks the module
        // again; any reuse depends on the module or the Context provider.
        return provideFailureMapper(module, provider.get());
    }
}
