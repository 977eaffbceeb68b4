/*
 * Supplies the hard-migration Fragment to a javax.inject dependency graph. An instance holds the
 * module and nine providers. Each get() call pulls one value from each provider, casts it to its
 * parameter type, and passes them to the static provideHardMigrationFragment. That method lets the
 * module build the Fragment, runs the result through F_2.g and returns it. The static create and
 * provideHardMigrationFragment methods let callers either wrap providers or build a Fragment from
 * values they already hold.
 */
package ru.evtatia.sdk.auth.migration.hardMigration.di;

import javax.inject.Provider;

import T5.g;

import androidx.fragment.app.Fragment;

import p9.F_2;

import ru.evtatia.sdk.auth.ResultData;
import ru.evtatia.sdk.auth.analytics.AnalyticsLogger;
import ru.evtatia.sdk.auth.migration.MigrationRepository;
import ru.evtatia.sdk.auth.router.ProcessMapper;
import ru.evtatia.sdk.auth.router.Router;
import ru.evtatia.sdk.auth.serverTime.ServerTimeRepository;
import ru.evtatia.sdk.auth.utils.ResourceMapper;
import ru.evtatia.sdk.tmx.TmxProfiler;

public final class HardMigrationModule_ProvideHardMigrationFragmentFactory implements Provider {
    public final HardMigrationModule module;
    /**
     * The providers are raw, so their value types exist only in the casts in get(); a provider
     * wired with the wrong type fails there with ClassCastException, not at construction.
     */
    public final Provider migrationRepositoryProvider;
    public final Provider routerProvider;
    public final Provider processMapperProvider;
    public final Provider resourceMapperProvider;
    public final Provider settingsProvider;
    public final Provider tmxProfilerProvider;
    public final Provider resultDataProvider;
    public final Provider serverTimeRepositoryProvider;
    public final Provider analyticsLoggerProvider;

    /**
     * The position of each argument decides its role: provider through provider9 become the
     * repository, router, process mapper, resource mapper, settings, profiler, result data, server
     * time and analytics providers, in that order.
     */
    public HardMigrationModule_ProvideHardMigrationFragmentFactory(HardMigrationModule hardMigrationModule, Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8, Provider provider9) {
        this.module = hardMigrationModule;
        this.migrationRepositoryProvider = provider;
        this.routerProvider = provider2;
        this.processMapperProvider = provider3;
        this.resourceMapperProvider = provider4;
        this.settingsProvider = provider5;
        this.tmxProfilerProvider = provider6;
        this.resultDataProvider = provider7;
        this.serverTimeRepositoryProvider = provider8;
        this.analyticsLoggerProvider = provider9;
    }

    public static HardMigrationModule_ProvideHardMigrationFragmentFactory create(HardMigrationModule module, Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8, Provider provider9) {
        return new HardMigrationModule_ProvideHardMigrationFragmentFactory(module, provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9);
    }

    /**
     * Uses no factory state, so it can build the Fragment from already resolved values; which
     * Fragment comes back is decided by the module's own method.
     */
    public static Fragment provideHardMigrationFragment(HardMigrationModule instance, MigrationRepository migrationRepository, Router router, ProcessMapper processMapper, ResourceMapper resourceMapper, g settings, TmxProfiler tmxProfiler, ResultData resultData, ServerTimeRepository serverTimeRepository, AnalyticsLogger analyticsLogger) {
        Fragment provideHardMigrationFragment = instance.provideHardMigrationFragment(migrationRepository, router, processMapper, resourceMapper, settings, tmxProfiler, resultData, serverTimeRepository, analyticsLogger);
        F_2.g(provideHardMigrationFragment);
        return provideHardMigrationFragment;
    }

    @Override // javax.inject.Provider
    public Fragment get() {
        // Each call queries every provider once, in field order, before the module is asked for
        // the Fragment.
        return provideHardMigrationFragment(this.module, (MigrationRepository)this.migrationRepositoryProvider.get(), (Router)this.routerProvider.get(), (ProcessMapper)this.processMapperProvider.get(), (ResourceMapper)this.resourceMapperProvider.get(), (g)this.settingsProvider.get(), (TmxProfiler)this.tmxProfilerProvider.get(), (ResultData)this.resultDataProvider.get(), (ServerTimeRepository)this.serverTimeRepositoryProvider.get(), (AnalyticsLogger)this.analyticsLoggerProvider.get());
    }
}
