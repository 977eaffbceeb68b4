package app.merchant

import android.content.Context
import com.bumptech.glide.c_2
import okhttp3.Request
import payments.handlers.paymentsUrl
import payments.handlers.sendPayment
import ru.renvivia.jewelercalculator.MainActivity

/**
 * Holds the main screen for the payment-status check and the purchase (merchant) record.
 * The status is the one the payments service reports.
 */
class AppHolder(private val context: Context) {

    /**
     * The licence check when Play reports no purchase: asks the payments service for the payment's
     * status, as the checkout does; the answer goes to MainActivity.handleResult -> handleStatus
     * ("-1" when no payment was made).
     */
    fun startStatusCheck() {
        sendPayment(context as MainActivity, Request.Builder().url(paymentsUrl + "status").build())
    }

    /** Records a confirmed Play purchase as a succeeded payment. */
    fun registerMerchant() {
        c_2.I(context, "succeeded")
    }
}
