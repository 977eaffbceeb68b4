/*
 * Supplies a Router on demand by delegating to AccountEntryModule.provideRouter, with no other
 * inputs. The factory is built through the static create method or its constructor.
 */
package ru.evtatia.sdk.auth.di.account;

import inject.Provider;

import app.flow2.LocaleContext;

import ru.evtatia.sdk.auth.router.Router;

public final class AccountEntryModule_ProvideRouterFactory implements Provider<Router> {
    public final AccountEntryModule module;

    public AccountEntryModule_ProvideRouterFactory(AccountEntryModule module) {
        this.module = module;
    }

    public static AccountEntryModule_ProvideRouterFactory create(AccountEntryModule module) {
        return new AccountEntryModule_ProvideRouterFactory(module);
    }

    /**
     * The get method routes through this static method, so both paths apply the same
     * LocaleContext.checkNotNull step.
     */
    public static Router provideRouter(AccountEntryModule instance) {
        Router router = instance.provideRouter();
        LocaleContext.checkNotNull(router);
        return router;
    }

    @Override
    public Router get() {
        return provideRouter(module);
    }
}
