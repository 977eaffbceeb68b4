package billing

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.widget.Toast
import app.integration.TypedCallbackHandler
import app.merchant.AppHolder
import app.pricing.BillingListener
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import ru.renvivia.jewelercalculator.R

/**
 * The main screen's Google Play Billing controller: connects on creation; TypedCallbackHandler
 * (connection) and BillingListener (purchases, product details) report back here.
 */
class BillingManager(@JvmField val context: Context, @JvmField val kind: Int) {
    /** Writes the purchase flag. */
    @JvmField val callbackHandler = TypedCallbackHandler(context)
    /** Asks for the stored payment status when Play reports no purchase. */
    @JvmField val statusChecker: AppHolder? = AppHolder(context)
    @JvmField val merchantRegistrar: AppHolder? = statusChecker
    /** Product id to Play product details. */
    @JvmField val productMap = HashMap<String, ProductDetails>()
    @JvmField val client: BillingClient = BillingClient.newBuilder(context)
        .setListener(BillingListener(this))
        .enablePendingPurchases()
        .build()

    init {
        client.startConnection(TypedCallbackHandler(kind, this))
    }

    /** Loads the details (prices) of the PRO products. */
    fun handleConnected() {
        val products = listOf("jewcalfullversion", "jewcalfullversionsilver", "jewcalfullversiongold", "jewcalfullversionpremiun")
            .map { QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType("inapp").build() }
        client.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(products).build(), BillingListener(this))
    }

    /** Starts the Play purchase of the PRO version; without its details from Play, billing is unavailable. */
    fun launchPurchase(activity: Activity) {
        val details = productMap["jewcalfullversion"]
            ?: return showMessage(context.getString(R.string.error_purchase), context.getString(R.string.status_billing_unavailable))
        val product = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details).build()
        client.launchBillingFlow(activity, BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(product)).build())
    }

    /** Acknowledges a purchase, as Play requires. */
    fun handlePurchase(purchase: Purchase) {
        if (purchase.isAcknowledged) return
        val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        client.acknowledgePurchase(params) {}
    }

    fun showMessage(message: String, title: String) {
        AlertDialog.Builder(context).setTitle(title).setMessage(message)
            .setPositiveButton(android.R.string.ok, null).show()
    }

    fun showStatus(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }
}
