/*
 * Supplies an EnrollmentRepository from AccountApiModule. get() reads the enrollment API, the
 * client app parameters, the server time repository and a Boolean flag from their providers, in
 * that order. The static enrollmentRepository then passes them to the module method and returns
 * its result after LocaleContext.checkNotNull.
 */
package ru.evtatia.sdk.auth.di;

import javax.inject.Provider;
import app.flow2.LocaleContext;

import ru.evtatia.sdk.auth.ClientAppParams;
import ru.evtatia.sdk.auth.enrollment.EnrollmentApi;
import ru.evtatia.sdk.auth.enrollment.EnrollmentRepository;
import ru.evtatia.sdk.auth.serverTime.ServerTimeRepository;

@SuppressWarnings("rawtypes")
public final class AccountApiModule_EnrollmentRepositoryFactory
  implements Provider {
    public final AccountApiModule module;

    public final Provider enrollmentApiProvider;

    public final Provider clientAppParamsProvider;

    public final Provider serverTimeRepositoryProvider;

    /**
     * Yields the Boolean that becomes includeDebugLogs; it is unboxed in get(), so a null from
     * this provider throws NullPointerException before the module is called.
     */
    public final Provider flagProvider;

    /**
     * Only stores the five references; no provider is queried until get().
     */
    public AccountApiModule_EnrollmentRepositoryFactory(
            AccountApiModule module,
            Provider enrollmentApiProvider,
            Provider clientAppParamsProvider,
            Provider serverTimeRepositoryProvider,
            Provider flagProvider) {
        this.module = module;
        this.enrollmentApiProvider = enrollmentApiProvider;
        this.clientAppParamsProvider = clientAppParamsProvider;
        this.serverTimeRepositoryProvider = serverTimeRepositoryProvider;
        this.flagProvider = flagProvider;
    }

    public static AccountApiModule_EnrollmentRepositoryFactory create(
            AccountApiModule module,
            Provider enrollmentApiProvider,
            Provider clientAppParamsProvider,
            Provider serverTimeRepositoryProvider,
            Provider flagProvider) {
        return
            new AccountApiModule_EnrollmentRepositoryFactory(
                    module,
                    enrollmentApiProvider,
                    clientAppParamsProvider,
                    serverTimeRepositoryProvider,
                    flagProvider);
    }

    @Override
    public EnrollmentRepository get() {
        // Each call asks all four providers again, so a fresh set of arguments reaches the module
        // every time; a provider returning the wrong type fails at its cast with
        // ClassCastException.
        return
            enrollmentRepository(
                module,
                (EnrollmentApi) enrollmentApiProvider.get(),
                (ClientAppParams) clientAppParamsProvider.get(),
                (ServerTimeRepository) serverTimeRepositoryProvider.get(),
                (Boolean) flagProvider.get());
    }

    /**
     * Takes resolved values, including an already unboxed boolean, so it needs no factory instance
     * or providers; the arguments keep the module method's order.
     */
    public static EnrollmentRepository enrollmentRepository(
      AccountApiModule instance,
      EnrollmentApi enrollmentApi,
      ClientAppParams clientAppParams, ServerTimeRepository serverTimeRepository,
      boolean includeDebugLogs) {
        EnrollmentRepository repository = instance.enrollmentRepository(
                enrollmentApi, clientAppParams,serverTimeRepository,includeDebugLogs);
        LocaleContext.checkNotNull(repository);
        return repository;
    }
}
