/*
 * Supplies a LoginRepository from AccountApiModule. get() resolves the login API, the client app
 * parameters, the server time repository and a Boolean flag, and casts each one. The static
 * loginRepository hands them to the module's loginRepository and returns the result after
 * LocaleContext.checkNotNull.
 */
package ru.evtatia.sdk.auth.di;

import javax.inject.Provider;
import app.flow2.LocaleContext;

import ru.evtatia.sdk.auth.ClientAppParams;
import ru.evtatia.sdk.auth.login.LoginApi;
import ru.evtatia.sdk.auth.login.LoginRepository;
import ru.evtatia.sdk.auth.serverTime.ServerTimeRepository;

@SuppressWarnings("rawtypes")
public final class AccountApiModule_LoginRepositoryFactory
  implements Provider {
    public final AccountApiModule module;

    public final Provider loginApiProvider;

    public final Provider clientAppParamsProvider;

    public final Provider serverTimeRepositoryProvider;

    /**
     * Its Boolean becomes the primitive includeDebugLogs argument; the unboxing in get() turns a
     * null value into a NullPointerException.
     */
    public final Provider flagProvider;

    /**
     * Stores the references without null checks; nothing is resolved until get() runs.
     */
    public AccountApiModule_LoginRepositoryFactory(AccountApiModule module,
                                                   Provider loginApiProvider,
                                                   Provider clientAppParamsProvider,
                                                   Provider serverTimeRepositoryProvider,
                                                   Provider flagProvider) {
        this.module = module;
        this.loginApiProvider = loginApiProvider;
        this.clientAppParamsProvider = clientAppParamsProvider;
        this.serverTimeRepositoryProvider = serverTimeRepositoryProvider;
        this.flagProvider = flagProvider;
    }

    public static AccountApiModule_LoginRepositoryFactory create(AccountApiModule module,
                                                                 Provider loginApiProvider,
                                                                 Provider clientAppParamsProvider,
                                                                 Provider serverTimeRepositoryProvider,
                                                                 Provider flagProvider) {
        return new AccountApiModule_LoginRepositoryFactory(module, loginApiProvider, clientAppParamsProvider, serverTimeRepositoryProvider, flagProvider);
    }

    @Override
    public LoginRepository get() {
        // Arguments are evaluated left to right: login API, client app params, server time
        // repository, then the flag. For example, a null flag fails only after the other three
        // providers have already been queried.
        return loginRepository(module, (LoginApi) loginApiProvider.get(), (ClientAppParams) clientAppParamsProvider.get(), (ServerTimeRepository) serverTimeRepositoryProvider.get(), (Boolean) flagProvider.get());
    }

    /**
     * Static path for already resolved values; the arguments reach the module in the same order,
     * and no factory instance is needed.
     */
    public static LoginRepository loginRepository(AccountApiModule instance,
                                                  LoginApi loginApi,
                                                  ClientAppParams clientAppParams,
                                                  ServerTimeRepository serverTimeRepository,
                                                  boolean includeDebugLogs) {
        LoginRepository repository = instance.loginRepository(
                loginApi, clientAppParams, serverTimeRepository, includeDebugLogs);
        LocaleContext.checkNotNull(repository);
        return repository;
    }
}
