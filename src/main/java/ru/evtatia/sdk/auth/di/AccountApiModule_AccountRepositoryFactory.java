/*
 * Supplies an AccountRepository built by AccountApiModule from one AccountApi. get() resolves the
 * API from its provider and casts it, then the static accountRepository calls the module and
 * returns the result after LocaleContext.checkNotNull.
 */
package ru.evtatia.sdk.auth.di;

import javax.inject.Provider;
import app.flow2.LocaleContext;

import ru.evtatia.sdk.auth.account.AccountApi;
import ru.evtatia.sdk.auth.account.AccountRepository;

@SuppressWarnings("rawtypes")
public final class AccountApiModule_AccountRepositoryFactory
  implements Provider {
    public final AccountApiModule module;

    public final Provider accountApiProvider;

    public AccountApiModule_AccountRepositoryFactory(AccountApiModule module,
                                                     Provider accountApiProvider) {
        this.module = module;
        this.accountApiProvider = accountApiProvider;
    }

    public static AccountApiModule_AccountRepositoryFactory create(AccountApiModule module,
                                                                   Provider accountApiProvider) {
        return new AccountApiModule_AccountRepositoryFactory(module, accountApiProvider);
    }

    @Override
    public AccountRepository get() {
        // The API is fetched anew on every call, so each get() asks the module again; a provider
        // yielding another type fails at the cast with ClassCastException.
        return accountRepository(module, (AccountApi) accountApiProvider.get());
    }

    public static AccountRepository accountRepository(AccountApiModule instance, AccountApi accountApi) {
        AccountRepository repository = instance.accountRepository(accountApi);
        LocaleContext.checkNotNull(repository);
        return repository;
    }
}
