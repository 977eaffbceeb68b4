/*
 * Supplies a ProcessMapper by delegating to the stored module. get() calls the static
 * provideProcessMapper, which invokes the module's provideProcessMapper with no arguments and
 * passes the result to NullChecks.checkNotNull before returning it.
 */
package ru.evtatia.sdk.auth.di.auth;

import provider.Provider;

import checks.NullChecks;

import ru.evtatia.sdk.auth.router.ProcessMapper;

/**
 * Provides the {@link ProcessMapper} created by {@link AuthEntryModule#provideProcessMapper}.
 */
public final class AuthEntryModule_ProvideProcessMapperFactory implements Provider<ProcessMapper> {
  public final AuthEntryModule module;

  public AuthEntryModule_ProvideProcessMapperFactory(AuthEntryModule module) {
    this.module = module;
  }

  @Override
  public ProcessMapper get() {
    // Nothing is cached, so each call asks the module again.
    return provideProcessMapper(module);
  }

  public static AuthEntryModule_ProvideProcessMapperFactory create(AuthEntryModule module) {
    return new AuthEntryModule_ProvideProcessMapperFactory(module);
  }

  public static ProcessMapper provideProcessMapper(AuthEntryModule instance) {
    ProcessMapper mapper = instance.provideProcessMapper();
    NullChecks.checkNotNull(mapper);
    return mapper;
  }
}
