/*
 * Wraps another option-list loader with a connectivity check. With an active or connecting network
 * it delegates to the wrapped loader; otherwise it throws a no-internet exception. Any throwable
 * from the check or the delegate is reported to the error reporter and returned as a failed result
 * instead of propagating.
 */
package ru.evtatia.sdk.kassa.payments.paymentOptionList

import android.content.Context
import android.net.ConnectivityManager
import errors.ErrorInfo
import ru.evtatia.sdk.kassa.payments.checkoutParameters.Amount
import ru.evtatia.sdk.kassa.payments.metrics.ErrorReporter
import ru.evtatia.sdk.kassa.payments.paymentOptionList.PaymentOptionListDependencies
import user.CurrentUser

internal class NetworkAwareOptionLoader(
    private val context: Context,
    private val loader: PaymentOptionListDependencies,
    private val metricsReporter: ErrorReporter
) : PaymentOptionListDependencies {

    override fun loadOptionList(amount: Amount, currentUser: CurrentUser): com.bumptech.glide.d_2 =
        try {
            val connected =
                (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?)?.activeNetworkInfo?.isConnectedOrConnecting == true

            if (connected) {
                loader.loadOptionList(amount, currentUser)
            } else {
                throw ru.evtatia.sdk.kassa.payments.model.NoInternetException()
            }

        } catch (e: Throwable) {
            metricsReporter.report(ErrorInfo(e))
            ru.evtatia.sdk.kassa.payments.model.ResultFail(e)
        }
}
