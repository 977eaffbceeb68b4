/*
 * Builds one of four payment-flow objects on demand, picked by the selector fixed at construction:
 * 0 gives a tokenize use case, 1 a payment option list source, 2 the "Tokenize" feature, and any
 * other value the "MoneyAuth" feature. Each get() call first reads all eight providers and casts
 * them in the order its branch expects. It then casts m to the branch's module type, and that cast
 * throws if the wiring is wrong. Branches 0 and 1 switch to mock objects when the test parameters
 * hold a mock configuration; otherwise they build network-backed objects around a ConfigApiFactory
 * passed through a_2.l0. Branches 2 and else pass a TokenizeDependencies bundle, a name and a
 * ComponentTags value to FeatureFactory.create.
 */
package ru.evtatia.sdk.kassa.payments.contract.di

import android.content.Context
import androidx.appcompat.app.a_2
import feature.FeatureFactory
import inject.Provider
import network.NetworkModule
import reporting.ReporterModule
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentParameters
import ru.evtatia.sdk.kassa.payments.checkoutParameters.TestParameters
import ru.evtatia.sdk.kassa.payments.checkoutParameters.UiParameters
import ru.evtatia.sdk.kassa.payments.config.ConfigApiFactory
import ru.evtatia.sdk.kassa.payments.config.PaymentConfig
import ru.evtatia.sdk.kassa.payments.di.HostProvider
import ru.evtatia.sdk.kassa.payments.extensions.ComponentTags
import ru.evtatia.sdk.kassa.payments.extensions.HttpClient
import ru.evtatia.sdk.kassa.payments.metrics.ErrorReporter
import ru.evtatia.sdk.kassa.payments.metrics.ErrorScreenReporter
import ru.evtatia.sdk.kassa.payments.metrics.Reporter
import ru.evtatia.sdk.kassa.payments.metrics.TokenizeSchemeParamProvider
import ru.evtatia.sdk.kassa.payments.metrics.UserAuthTypeParamProvider
import ru.evtatia.sdk.kassa.payments.model.Receipt
import ru.evtatia.sdk.kassa.payments.paymentOptionList.ApiPaymentOptionListGateway
import ru.evtatia.sdk.kassa.payments.paymentOptionList.ConfigUseCase
import ru.evtatia.sdk.kassa.payments.paymentOptionList.MockPaymentOptionList
import ru.evtatia.sdk.kassa.payments.paymentOptionList.NetworkAwareOptionLoader
import ru.evtatia.sdk.kassa.payments.paymentOptionList.PaymentOptionListUseCase
import ru.evtatia.sdk.kassa.payments.payment.CurrentUserRepository
import ru.evtatia.sdk.kassa.payments.payment.LoadedPaymentOptionListRepository
import ru.evtatia.sdk.kassa.payments.payment.tokenize.MockTokenizeUseCase
import ru.evtatia.sdk.kassa.payments.payment.tokenize.PaymentTokenizeUseCase
import ru.evtatia.sdk.kassa.payments.secure.TokensStorage
import ru.evtatia.sdk.kassa.payments.tmx.TmxSessionIdStorage
import ru.evtatia.sdk.kassa.payments.tokenize.TokenizeUseCase
import ru.evtatia.sdk.kassa.payments.tokenize.di.TokenizeDependencies
import ru.evtatia.sdk.kassa.payments.userAuth.GetTransferDataUseCase
import ru.evtatia.sdk.tmx.TmxProfiler
import screen.ScreenModule

/**
 * The providers have no fixed meaning of their own, because the type each must supply depends on
 * the selector: p1 must yield a HostProvider for selector 0, a Context for 1 and a TokenizeUseCase
 * for 2.
 */
class PaymentComponentProvider(
    val m:       Any,
    val p1:      Provider<*>,
    val p2:      Provider<*>,
    val p3:      Provider<*>,
    val p4:      Provider<*>,
    val p5:      Provider<*>,
    val p6:      Provider<*>,
    val p7:      Provider<*>,
    val p8:      Provider<*>,
    val selector: Int
): Provider<Any> {
    /**
     * Any selector outside 0 to 2, such as 3 or -1, lands in the MoneyAuth branch, and every call
     * builds a fresh result.
     */
    override fun get(): Any = when (selector) {
        0 -> {
            val hostProvider = p1.get() as HostProvider
            val testParameters = p2.get() as TestParameters
            val httpClient = p3.get() as HttpClient
            val tokensStorage = p4.get() as TokensStorage
            val paymentParameters = p5.get() as PaymentParameters
            val profiler = p6.get() as TmxProfiler
            val tmxSessionIdStorage = p7.get() as TmxSessionIdStorage
            val configUseCase = p8.get() as ConfigUseCase
            // The module is only required to be present; its factory logic follows inline
            m as NetworkModule
            // Because the value is copied into a local val, the null check below smart-casts it,
            // and the mock branch can read completeWithError without a further check.
            val mockConfiguration = testParameters.mockConfiguration
            // A mock configuration replaces the network tokenizer
            if (mockConfiguration != null) {
                val completeWithError = mockConfiguration.completeWithError
                MockTokenizeUseCase(completeWithError)
            } else {
                val lazyApi = a_2.l0(ConfigApiFactory(httpClient, 1))
                val clientApplicationKey = paymentParameters.clientApplicationKey
                val customerId = paymentParameters.customerId
                PaymentTokenizeUseCase(hostProvider, lazyApi, clientApplicationKey, tokensStorage,
                    tmxSessionIdStorage, profiler, configUseCase, customerId)
            }
        }

        1 -> {
            val context = p1.get() as Context
            val hostProvider = p2.get() as HostProvider
            val httpClient = p3.get() as HttpClient
            val paymentParameters = p4.get() as PaymentParameters
            val testParameters = p5.get() as TestParameters
            val tokensStorage = p6.get() as TokensStorage
            val errorReporter = p7.get() as ErrorReporter
            val configRepository = p8.get() as PaymentConfig
            m as ScreenModule
            // Here the property is read again after this check, once for each field, and each of
            // those reads uses !!, which throws if it returns null.
            if (testParameters.mockConfiguration != null) {
                val linkedCardsCount = testParameters.mockConfiguration!!.linkedCardsCount
                val serviceFee = testParameters.mockConfiguration!!.serviceFee
                // The mock receipt carries only the configured service fee, and its second
                // argument is left null.
                val receipt = Receipt(serviceFee, null)
                MockPaymentOptionList(linkedCardsCount, receipt)
            } else {
                val lazyApi = a_2.l0(ConfigApiFactory(httpClient, 3))
                val gatewayId = paymentParameters.gatewayId
                val clientApplicationKey = paymentParameters.clientApplicationKey
                val savePaymentMethod = paymentParameters.savePaymentMethod
                val customerId = paymentParameters.customerId
                // The gateway is not returned itself: the caller gets a NetworkAwareOptionLoader
                // that wraps it together with the Context and the ErrorReporter, and those two are
                // used only on this non-mock path.
                val gateway = ApiPaymentOptionListGateway(hostProvider,
                    configRepository, lazyApi, gatewayId, tokensStorage, clientApplicationKey, savePaymentMethod, customerId)
                NetworkAwareOptionLoader(context, gateway, errorReporter)
            }
        }

        // The eight values are bundled into TokenizeDependencies in a different order from the one
        // they are read in (reporter first, tokenizeUseCase third), so reordering the providers
        // does not reorder the bundle.
        2 -> {
            val tokenizeUseCase = p1.get() as TokenizeUseCase
            val reporter = p2.get() as Reporter
            val errorScreenReporter = p3.get() as ErrorScreenReporter
            val paymentParameters = p4.get() as PaymentParameters
            val uiParameters = p5.get() as UiParameters
            val tokensStorage = p6.get() as TokensStorage
            val userAuthTypeParamProvider = p7.get() as UserAuthTypeParamProvider
            val tokenizeSchemeParamProvider = p8.get() as TokenizeSchemeParamProvider
            m as ScreenModule
            FeatureFactory.create("Tokenize", ComponentTags.TOKENIZE,
                TokenizeDependencies(reporter, errorScreenReporter, tokenizeUseCase, userAuthTypeParamProvider,
                    tokensStorage, tokenizeSchemeParamProvider, paymentParameters, uiParameters))
        }

        else -> {
            val reporter = p1.get() as Reporter
            val paymentParameters = p2.get() as PaymentParameters
            val tmxSessionIdStorage = p3.get() as TmxSessionIdStorage
            val currentUserRepository = p4.get() as CurrentUserRepository
            val tokensStorage = p5.get() as TokensStorage
            val useCase = p6.get() as PaymentOptionListUseCase
            val getTransferDataUseCase = p7.get() as GetTransferDataUseCase
            val loadedPaymentOptionListRepository = p8.get() as LoadedPaymentOptionListRepository
            // Unlike branches 1 and 2, which need a ScreenModule, this branch needs m to be a
            // ReporterModule.
            m as ReporterModule
            // This bundle takes a different set of eight values from the Tokenize one, among them
            // the session id storage, the current user repository and the option list use case,
            // and registers them under the name "MoneyAuth" with the tag MONEY_AUTH.
            FeatureFactory.create("MoneyAuth", ComponentTags.MONEY_AUTH,
                TokenizeDependencies(reporter, tmxSessionIdStorage, currentUserRepository, tokensStorage,
                    useCase, getTransferDataUseCase, paymentParameters, loadedPaymentOptionListRepository))
        }

}
}
