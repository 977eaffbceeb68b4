package app.merchant

import android.content.Context
import app.pricing.PricingCallbacks
import com.bumptech.glide.c_2

/**
 * Holds the main screen for the payment-status check and the purchase (merchant) record.
 * The status is the one the payment flows stored in "app_settings" / "status_user".
 */
class AppHolder(private val context: Context) {

    /** Hands the stored payment status ("-1" when there is none) to the screen's handleStatus. */
    fun startStatusCheck() {
        val status = context.getSharedPreferences("app_settings", Context.MODE_PRIVATE)
            .getString("status_user", "") ?: ""
        (context as? PricingCallbacks)?.handleStatus(status.ifEmpty { "-1" })
    }

    /** Records a confirmed Play purchase as a succeeded payment. */
    fun registerMerchant() {
        c_2.I(context, "succeeded")
    }
}
