/*
 * Builds the ActivityFragmentFactory by handing AccountEntryModule a map from classes to
 * Providers, fetched from a second Provider at the moment get is called. The module decides how
 * the map is used. This factory only fetches the map, forwards it, and passes the result through
 * LocaleContext.checkNotNull.
 */
package ru.evtatia.sdk.auth.di.account;

import inject.Provider;

import java.util.Map;

import app.flow2.LocaleContext;

import ru.evtatia.sdk.auth.di.ActivityFragmentFactory;

public final class AccountEntryModule_ProvidesAuthEntryActivityFragmentFactoryFactory implements Provider<ActivityFragmentFactory> {
    public final AccountEntryModule module;
    public final Provider<Map<Class<?>, Provider>> provider;

    public AccountEntryModule_ProvidesAuthEntryActivityFragmentFactoryFactory(AccountEntryModule module, Provider<Map<Class<?>, Provider>> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static AccountEntryModule_ProvidesAuthEntryActivityFragmentFactoryFactory create(AccountEntryModule module, Provider<Map<Class<?>, Provider>> provider) {
        return new AccountEntryModule_ProvidesAuthEntryActivityFragmentFactoryFactory(module, provider);
    }

    /**
     * The providers map goes to the module exactly as received, with no copying or filtering here.
     */
    public static ActivityFragmentFactory providesAuthEntryActivityFragmentFactory(AccountEntryModule instance, Map<Class<?>, Provider> providers) {
        ActivityFragmentFactory factory = instance.providesAuthEntryActivityFragmentFactory(providers);
        LocaleContext.checkNotNull(factory);
        return factory;
    }

    @Override
    public ActivityFragmentFactory get() {
        // The map provider is read on every call, so later changes to what it returns reach each
        // newly built factory.
        return providesAuthEntryActivityFragmentFactory(module, provider.get());
    }
}
