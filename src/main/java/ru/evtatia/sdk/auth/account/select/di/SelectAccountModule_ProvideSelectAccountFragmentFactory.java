/*
 * Builds the account selection Fragment on request. get() pulls one value from each of the eight
 * stored providers, casts each to its parameter type and hands them, with the module, to the
 * static provideSelectAccountFragment. That method calls the module's method of the same name and
 * passes the result through LocaleContext.checkNotNull before returning it. The static create and
 * provideSelectAccountFragment let callers do the same work without a factory instance.
 */
package ru.evtatia.sdk.auth.account.select.di;

import javax.inject.Provider;

import androidx.fragment.app.Fragment;

import app.flow2.LocaleContext;

import ru.evtatia.sdk.auth.analytics.AnalyticsLogger;
import ru.evtatia.sdk.auth.enrollment.EnrollmentRepository;
import ru.evtatia.sdk.auth.login.LoginRepository;
import ru.evtatia.sdk.auth.passwordRecovery.PasswordRecoveryRepository;
import ru.evtatia.sdk.auth.router.ProcessMapper;
import ru.evtatia.sdk.auth.router.Router;
import ru.evtatia.sdk.auth.serverTime.ServerTimeRepository;
import ru.evtatia.sdk.auth.utils.ResourceMapper;

/**
 * The providers are raw, so type checks happen only at the casts in get(); a provider yielding the
 * wrong type fails there with ClassCastException.
 */
@SuppressWarnings("rawtypes")
public final class SelectAccountModule_ProvideSelectAccountFragmentFactory
  implements Provider {
    /**
     * Does the actual building; this class only gathers the arguments for it.
     */
    public final SelectAccountModule module;

    /**
     * Each provider field is read only in get(), never in the constructor, so none of them is
     * resolved before the first request.
     */
    public final Provider loginRepositoryProvider;

    public final Provider enrollmentRepositoryProvider;

    public final Provider passwordRecoveryRepositoryProvider;

    public final Provider serverTimeRepositoryProvider;

    public final Provider routerProvider;

    public final Provider processMapperProvider;

    public final Provider resourceMapperProvider;

    public final Provider analyticsLoggerProvider;

    /**
     * Stores the references without null checks; a null provider only shows up as a
     * NullPointerException when get() runs.
     */
    public SelectAccountModule_ProvideSelectAccountFragmentFactory(
            SelectAccountModule module,
            Provider loginRepositoryProvider,
            Provider enrollmentRepositoryProvider,
            Provider passwordRecoveryRepositoryProvider,
            Provider serverTimeRepositoryProvider,
            Provider routerProvider,
            Provider processMapperProvider,
            Provider resourceMapperProvider,
            Provider analyticsLoggerProvider) {
        this.module = module;
        this.loginRepositoryProvider = loginRepositoryProvider;
        this.enrollmentRepositoryProvider = enrollmentRepositoryProvider;
        this.passwordRecoveryRepositoryProvider = passwordRecoveryRepositoryProvider;
        this.serverTimeRepositoryProvider = serverTimeRepositoryProvider;
        this.routerProvider = routerProvider;
        this.processMapperProvider = processMapperProvider;
        this.resourceMapperProvider = resourceMapperProvider;
        this.analyticsLoggerProvider = analyticsLoggerProvider;
    }

    /**
     * Equivalent to calling the constructor with the same arguments in the same order.
     */
    public static SelectAccountModule_ProvideSelectAccountFragmentFactory create(
            SelectAccountModule module,
            Provider loginRepositoryProvider,
            Provider enrollmentRepositoryProvider,
            Provider passwordRecoveryRepositoryProvider,
            Provider serverTimeRepositoryProvider,
            Provider routerProvider,
            Provider processMapperProvider,
            Provider resourceMapperProvider,
            Provider analyticsLoggerProvider) {
        return
            new SelectAccountModule_ProvideSelectAccountFragmentFactory(
                    module,
                    loginRepositoryProvider,
                    enrollmentRepositoryProvider,
                    passwordRecoveryRepositoryProvider,
                    serverTimeRepositoryProvider,
                    routerProvider,
                    processMapperProvider,
                    resourceMapperProvider,
                     analyticsLoggerProvider);
    }

    /**
     * Java evaluates arguments left to right, so the providers are asked in field order, from the
     * login repository first to the analytics logger last. Each call of get() asks all eight
     * again, so any reuse of values is up to the providers themselves.
     */
    @Override
    public Fragment get() {
        return
            provideSelectAccountFragment(
                    module,

                     (LoginRepository) loginRepositoryProvider.get(),
                     (EnrollmentRepository) enrollmentRepositoryProvider.get(),
                     (PasswordRecoveryRepository) passwordRecoveryRepositoryProvider.get(),
                    (ServerTimeRepository) serverTimeRepositoryProvider.get(),
                    (Router) routerProvider.get(),
                     (ProcessMapper) processMapperProvider.get(),
                    (ResourceMapper) resourceMapperProvider.get(),
                   (AnalyticsLogger) analyticsLoggerProvider.get());
    }

    /**
     * Takes already resolved values, so it needs no factory or providers; the arguments reach the
     * module method unchanged and in the same order.
     */
    public static Fragment provideSelectAccountFragment(
      SelectAccountModule instance,
      LoginRepository loginRepository,
      EnrollmentRepository enrollmentRepository,
      PasswordRecoveryRepository passwordRecoveryRepository,
      ServerTimeRepository serverTimeRepository,
      Router router,
      ProcessMapper processMapper,
      ResourceMapper resourceMapper,
      AnalyticsLogger analyticsLogger) {
        Fragment fragment = instance.provideSelectAccountFragment(
                loginRepository,
                enrollmentRepository,
                passwordRecoveryRepository,
                serverTimeRepository,
                router,
                processMapper,
                resourceMapper,
                 analyticsLogger);
        LocaleContext.checkNotNull(fragment);
        return fragment;
    }
}
