/*
 * Builds one of three payment objects on demand, picked by the selector fixed at construction: 0
 * gives a PaymentAuthRepository, 1 a payment method info source, and any other value a
 * card-unbinding gateway. Each get() call first reads all five providers and casts each value to
 * the type its branch expects, so the providers must be wired in that branch's order. It then
 * casts m to the module type the branch names. Branches 1 and else return a stub when the test
 * parameters hold a mock configuration, and otherwise a network-backed object.
 */
package ru.evtatia.sdk.kassa.payments.contract.di

import androidx.appcompat.app.a_2
import cipher.CipherHelper
import inject.Provider
import network.NetworkModule
import ru.evtatia.sdk.auth.account.AccountRepository
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentParameters
import ru.evtatia.sdk.kassa.payments.checkoutParameters.TestParameters
import ru.evtatia.sdk.kassa.payments.config.ConfigApiFactory
import ru.evtatia.sdk.kassa.payments.contract.PaymentAuthRepository
import ru.evtatia.sdk.kassa.payments.di.HostProvider
import ru.evtatia.sdk.kassa.payments.extensions.HttpClient
import ru.evtatia.sdk.kassa.payments.payment.CheckPaymentAuthRequiredGateway
import ru.evtatia.sdk.kassa.payments.payment.LoadedPaymentOptionListRepository
import ru.evtatia.sdk.kassa.payments.payment.PaymentMethodRepository
import ru.evtatia.sdk.kassa.payments.paymentMethodInfo.MockPaymentMethodInfo
import ru.evtatia.sdk.kassa.payments.paymentMethodInfo.PaymentMethodInfoImpl
import ru.evtatia.sdk.kassa.payments.paymentMethodInfo.UnbindCardGateway
import ru.evtatia.sdk.kassa.payments.secure.TokensStorage
import ru.evtatia.sdk.kassa.payments.unbind.UnbindStub

/**
 * All properties are vals, so a given instance takes the same branch on every get() call, while
 * the providers it queries may still hand back different values.
 */
class PaymentAuthProvider(
    val m:       Any,
    val p1:      Provider<*>,
    val p2:      Provider<*>,
    val p3:      Provider<*>,
    val p4:      Provider<*>,
    val p5:      Provider<*>,
    val selector: Int
): Provider<Any> {
    /**
     * Every call builds a new instance and caches nothing; a selector of 2, -1 or any value other
     * than 0 and 1 falls through to the unbind branch.
     */
    override fun get(): Any = when (selector) {
        0 -> {
            val loadedPaymentOptionListRepository = p1.get() as LoadedPaymentOptionListRepository
            val checkPaymentAuthRequiredGateway = p2.get() as CheckPaymentAuthRequiredGateway
            val accountRepository = p3.get() as AccountRepository
            val userAuthInfoRepository = p4.get() as TokensStorage
            val paymentMethodRepository = p5.get() as PaymentMethodRepository
            // The module is only required to be present; its factory logic follows inline
            m as NetworkModule
            PaymentAuthRepository(loadedPaymentOptionListRepository, checkPaymentAuthRequiredGateway,
                accountRepository, userAuthInfoRepository, paymentMethodRepository)
        }
        1 -> {
            val hostProvider = p1.get() as HostProvider
            val httpClient = p2.get() as HttpClient
            val tokensStorage = p3.get() as TokensStorage
            val paymentParameters = p4.get() as PaymentParameters
            val testParameters = p5.get() as TestParameters
            // If m is of another type, this cast throws before anything is built, even though the
            // branch never reads m afterwards.
            m as CipherHelper
            // All five providers have already been queried here, so the mock path still needs
            // every provider to resolve, although MockPaymentMethodInfo uses none of their values.
            if (testParameters.mockConfiguration != null)
                MockPaymentMethodInfo()
            else
                PaymentMethodInfoImpl(a_2.l0(ConfigApiFactory(httpClient,
                    2)), paymentParameters.clientApplicationKey, hostProvider, tokensStorage)
        }

        else -> {
            // The else branch needs the same five types as branch 1 but in a different order
            // (PaymentParameters second, HttpClient fifth), so providers wired for one branch do
            // not fit the other.
            val hostProvider = p1.get() as HostProvider
            val paymentParameters = p2.get() as PaymentParameters
            val tokensStorage = p3.get() as TokensStorage
            val testParameters = p4.get() as TestParameters
            val httpClient = p5.get() as HttpClient
            m as CipherHelper
            if (testParameters.mockConfiguration != null) {
                UnbindStub()
            } else {
                val lazyApi = a_2.l0(ConfigApiFactory(httpClient, 5))
                val clientApplicationKey = paymentParameters.clientApplicationKey
                UnbindCardGateway(lazyApi, clientApplicationKey, hostProvider, tokensStorage)
            }
        }

}
}
