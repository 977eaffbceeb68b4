/*
 * Supplies a Router by delegating to the stored module. Both get() and the static provideRouter
 * end in the module's provideRouter, whose result goes through NullChecks.checkNotNull before it
 * is returned.
 */
package ru.evtatia.sdk.auth.di.auth;

import provider.Provider;

import checks.NullChecks;

import ru.evtatia.sdk.auth.router.Router;

/**
 * Provides the {@link Router} created by {@link AuthEntryModule#provideRouter}.
 */
public final class AuthEntryModule_ProvideRouterFactory implements Provider<Router> {
  public final AuthEntryModule module;

  public AuthEntryModule_ProvideRouterFactory(AuthEntryModule module) {
    this.module = module;
  }

  @Override
  public Router get() {
    // Each call reaches the module anew, with no caching in this class.
    return provideRouter(module);
  }

  public static AuthEntryModule_ProvideRouterFactory create(AuthEntryModule module) {
    return new AuthEntryModule_ProvideRouterFactory(module);
  }

  public static Router provideRouter(AuthEntryModule instance) {
    Router router = instance.provideRouter();
    NullChecks.checkNotNull(router);
    return router;
  }
}
