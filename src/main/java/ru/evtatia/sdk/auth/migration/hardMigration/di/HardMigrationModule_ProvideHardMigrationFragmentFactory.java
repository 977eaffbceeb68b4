package ru.evtatia.sdk.auth.migration.hardMigration.di;

import S5.a_2;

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

/**
 * Builds the hard-migration fragment from nine dependencies. Every get() call asks each provider
 * again.
 */
public final class HardMigrationModule_ProvideHardMigrationFragmentFactory implements a_2 {
    public final HardMigrationModule module;
    public final a_2 migrationRepositoryProvider;
    public final a_2 routerProvider;
    public final a_2 processMapperProvider;
    public final a_2 resourceMapperProvider;
    public final a_2 settingsProvider;
    public final a_2 tmxProfilerProvider;
    public final a_2 resultDataProvider;
    public final a_2 serverTimeRepositoryProvider;
    public final a_2 analyticsLoggerProvider;

    /**
     * Arguments bind by position: repository, router, process mapper, resource mapper, settings,
     * profiler, result data, server time, logger. All providers share one type, so a swapped
     * argument still compiles and fails only at its cast in get().
     */
    public HardMigrationModule_ProvideHardMigrationFragmentFactory(HardMigrationModule hardMigrationModule, a_2 provider, a_2 provider2, a_2 provider3, a_2 provider4, a_2 provider5, a_2 provider6, a_2 provider7, a_2 provider8, a_2 provider9) {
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

    public static HardMigrationModule_ProvideHardMigrationFragmentFactory create(HardMigrationModule module, a_2 provider, a_2 provider2, a_2 provider3, a_2 provider4, a_2 provider5, a_2 provider6, a_2 provider7, a_2 provider8, a_2 provider9) {
        return new HardMigrationModule_ProvideHardMigrationFragmentFactory(module, provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9);
    }

    /**
     * The module builds the fragment, and the result passes through F_2.g before it is returned.
     */
    public static Fragment provideHardMigrationFragment(HardMigrationModule instance, MigrationRepository migrationRepository, Router router, ProcessMapper processMapper, ResourceMapper resourceMapper, g settings, TmxProfiler tmxProfiler, ResultData resultData, ServerTimeRepository serverTimeRepository, AnalyticsLogger analyticsLogger) {
        Fragment provideHardMigrationFragment = instance.provideHardMigrationFragment(migrationRepository, router, processMapper, resourceMapper, settings, tmxProfiler, resultData, serverTimeRepository, analyticsLogger);
        F_2.g(provideHardMigrationFragment);
        return provideHardMigrationFragment;
    }

    @Override // S5.a_2
    public Fragment get() {
        // The casts must follow the field order set in the constructor.
        return provideHardMigrationFragment(this.module, (MigrationRepository)this.migrationRepositoryProvider.get(), (Router)this.routerProvider.get(), (ProcessMapper)this.processMapperProvider.get(), (ResourceMapper)this.resourceMapperProvider.get(), (g)this.settingsProvider.get(), (TmxProfiler)this.tmxProfilerProvider.get(), (ResultData)this.resultDataProvider.get(), (ServerTimeRepository)this.serverTimeRepositoryProvider.get(), (AnalyticsLogger)this.analyticsLoggerProvider.get());
    }
}
