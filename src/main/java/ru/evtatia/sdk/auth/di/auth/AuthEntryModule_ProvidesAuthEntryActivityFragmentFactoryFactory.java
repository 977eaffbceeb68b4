/*
 * Supplies an ActivityFragmentFactory built from a map of classes to providers. get() first reads
 * that map from the stored mapProvider. The static providesAuthEntryActivityFragmentFactory then
 * hands the map to the module's providesAuthEntryActivityFragmentFactory and passes the result to
 * NullChecks.checkNotNull before returning it.
 */
package ru.evtatia.sdk.auth.di.auth;

import provider.Provider;

import java.util.Map;

import checks.NullChecks;

import ru.evtatia.sdk.auth.di.ActivityFragmentFactory;

/**
 * Provides the {@link ActivityFragmentFactory} created by
 * {@link AuthEntryModule#providesAuthEntryActivityFragmentFactory}.
 */
public final class AuthEntryModule_ProvidesAuthEntryActivityFragmentFactoryFactory implements Provider<ActivityFragmentFactory> {
  public final AuthEntryModule module;
  /**
   * The map values use the raw Provider type, so the compiler does not check what each one
   * supplies.
   */
  public final Provider<Map<Class<?>, Provider>> mapProvider;

  public AuthEntryModule_ProvidesAuthEntryActivityFragmentFactoryFactory(AuthEntryModule module,
      Provider<Map<Class<?>, Provider>> mapProvider) {
    this.module = module;
    this.mapProvider = mapProvider;
  }

  @Override
  public ActivityFragmentFactory get() {
    // The map is fetched again on each call rather than held by the factory.
    return providesAuthEntryActivityFragmentFactory(module, mapProvider.get());
  }

  public static AuthEntryModule_ProvidesAuthEntryActivityFragmentFactoryFactory create(AuthEntryModule module,
      Provider<Map<Class<?>, Provider>> mapProvider) {
    return new AuthEntryModule_ProvidesAuthEntryActivityFragmentFactoryFactory(module, mapProvider);
  }

  public static ActivityFragmentFactory providesAuthEntryActivityFragmentFactory(AuthEntryModule instance,
      Map<Class<?>, Provider> map) {
    ActivityFragmentFactory factory = instance.providesAuthEntryActivityFragmentFactory(map);
    NullChecks.checkNotNull(factory);
    return factory;
  }
}
