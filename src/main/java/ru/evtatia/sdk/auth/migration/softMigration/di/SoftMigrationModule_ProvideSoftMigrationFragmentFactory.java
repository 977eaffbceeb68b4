/*
 * Supplies the soft-migration Fragment to a javax.inject dependency graph. An instance holds the
 * module and nine providers. Each get() call pulls one value from each provider, casts it, and
 * passes them to the static provideSoftMigrationFragment. That method lets the module build the
 * Fragment, runs the result through F_2.g and returns it. Two of the parameters share type g, so
 * the only thing that keeps settings and clientSettings apart is their position.
 */
package ru.evtatia.sdk.auth.migration.softMigration.di;

import javax.inject.Provider;

import T5.g;

import androidx.fragment.app.Fragment;

import p9.F_2;

import ru.evtatia.sdk.auth.ResultData;
import ru.evtatia.sdk.auth.analytics.AnalyticsLogger;
import ru.evtatia.sdk.auth.migration.MigrationRepository;
import ru.evtatia.sdk.auth.router.ProcessMapper;
import ru.evtatia.sdk.auth.router.Router;
import ru.evtatia.sdk.auth.utils.ResourceMapper;
import ru.evtatia.sdk.tmx.TmxProfiler;

public final class SoftMigrationModule_ProvideSoftMigrationFragmentFactory implements Provider {
    public final SoftMigrationModule module;
    public final Provider settingsProvider;
    /**
     * The providers are raw, so a mismatched value type surfaces only as a ClassCastException in
     * get().
     */
    public final Provider migrationRepositoryProvider;
    public final Provider routerProvider;
    public final Provider processMapperProvider;
    public final Provider resourceMapperProvider;
    /**
     * It has the same type g as settingsProvider, so swapping provider and provider6 at
     * construction would compile and cast without error while giving the module the two settings
     * in the wrong roles.
     */
    public final Provider clientSettingsProvider;
    public final Provider tmxProfilerProvider;
    public final Provider resultDataProvider;
    public final Provider analyticsLoggerProvider;

    public SoftMigrationModule_ProvideSoftMigrationFragmentFactory(SoftMigrationModule softMigrationModule, Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8, Provider provider9) {
        this.module = softMigrationModule;
        this.settingsProvider = provider;
        this.migrationRepositoryProvider = provider2;
        this.routerProvider = provider3;
        this.processMapperProvider = provider4;
        this.resourceMapperProvider = provider5;
        this.clientSettingsProvider = provider6;
        this.tmxProfilerProvider = provider7;
        this.resultDataProvider = provider8;
        this.analyticsLoggerProvider = provider9;
    }

    public static SoftMigrationModule_ProvideSoftMigrationFragmentFactory create(SoftMigrationModule module, Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8, Provider provider9) {
        return new SoftMigrationModule_ProvideSoftMigrationFragmentFactory(module, provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9);
    }

    /**
     * Uses no factory state, so it can build the Fragment from already resolved values; the
     * module's own method decides what comes back.
     */
    public static Fragment provideSoftMigrationFragment(SoftMigrationModule instance, g settings, MigrationRepository migrationRepository, Router router, ProcessMapper processMapper, ResourceMapper resourceMapper, g clientSettings, TmxProfiler tmxProfiler, ResultData resultData, AnalyticsLogger analyticsLogger) {
        Fragment provideSoftMigrationFragment = instance.provideSoftMigrationFragment(settings, migrationRepository, router, processMapper, resourceMapper, clientSettings, tmxProfiler, resultData, analyticsLogger);
        F_2.g(provideSoftMigrationFragment);
        return provideSoftMigrationFragment;
    }

    @Override // javax.inject.Provider
    public Fragment get() {
        // Each call queries every provider once, in field order; settings is read first and
        // clientSettings sixth, matching the module's parameter order.
        return provideSoftMigrationFragment(this.module, (g)this.settingsProvider.get(), (MigrationRepository)this.migrationRepositoryProvider.get(), (Router)this.routerProvider.get(), (ProcessMapper)this.processMapperProvider.get(), (ResourceMapper)this.resourceMapperProvider.get(), (g)this.clientSettingsProvider.get(), (TmxProfiler)this.tmxProfilerProvider.get(), (ResultData)this.resultDataProvider.get(), (AnalyticsLogger)this.analyticsLoggerProvider.get());
    }
}
