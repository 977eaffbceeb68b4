/*
 * Supplies a ResourceMapper on demand. get() reads a Context from the stored provider and hands
 * it, with the stored module, to the static provideFailureMapper. That method calls the module's
 * own provideFailureMapper and passes the result to NullChecks.checkNotNull before returning it.
 */
package ru.evtatia.sdk.auth.di.auth;

import provider.Provider;

import android.content.Context;

import checks.NullChecks;

import ru.evtatia.sdk.auth.utils.ResourceMapper;

/**
 * Provides the {@link ResourceMapper} created by {@link AuthEntryModule#provideFailureMapper}.
 */
public final class AuthEntryModule_ProvideFailureMapperFactory implements Provider<ResourceMapper> {
  public final AuthEntryModule module;
  public final Provider<Context> contextProvider;

  public AuthEntryModule_ProvideFailureMapperFactory(AuthEntryModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ResourceMapper get() {
    // Nothing is cached, so each call asks both the context provider and the module again.
    return provideFailureMapper(module, contextProvider.get());
  }

  public static AuthEntryModule_ProvideFailureMapperFactory create(AuthEntryModule module,
      Provider<Context> contextProvider) {
    return new AuthEntryModule_ProvideFailureMapperFactory(module, contextProvider);
  }

  /**
   * This method is static, so a caller holding a module and a Context can use it without creating
   * a factory.
   */
  public static ResourceMapper provideFailureMapper(AuthEntryModule instance, Context context) {
    ResourceMapper mapper = instance.provideFailureMapper(context);
    NullChecks.checkNotNull(mapper);
    return mapper;
  }
}
