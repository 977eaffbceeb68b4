/*
 * Receives the Billing Library's three callbacks and turns them into state on the shared
 * BillingManager. Purchase results and purchase queries mark the callback handler as purchased or
 * not, pass confirmed purchases to handlePurchase and show a message or status. Product details
 * are merged into the manager's productMap. From the four full-version product IDs, the
 * product-details callback then rebuilds ProductCatalog.titles as a sorted list of formatted
 * prices and derives a currency string for logging. Each callback runs inside controller.run, so
 * unqualified names resolve to the manager's members.
 */
package app.pricing

import billing.BillingManager
import j0.SwitchLambda
import app.integration.TypedCallbackHandler
import math.MathUtils
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.bumptech.glide.c_2
import java.util.regex.Pattern
import org.json.JSONObject
import ru.renvivia.jewelercalculator.R

/**
 * One instance serves as the purchases-updated, purchases-query and product-details listener for
 * the same controller, so all three callbacks read and write the same manager state.
 */
class BillingListener(private val controller: BillingManager) : PurchasesUpdatedListener, PurchasesResponseListener, ProductDetailsResponseListener {

    /**
     * Called by the Billing Library with the result of a purchase flow.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        controller.run {
            val responseCode = billingResult.responseCode
            // The nullable cast lets a missing handler skip the mark calls, but a non-null handler
            // of another type throws ClassCastException.
            val callbackHandler = callbackHandler as TypedCallbackHandler?
            val context = context
            // Codes follow BillingResponseCode: 0 OK, 1 user canceled, 3 billing unavailable, 6
            // error and 7 item already owned; any other code is ignored without a message.
            when (responseCode) {
                0 -> {
                    // A null list with an OK code shows nothing; otherwise one message is shown
                    // per purchase.
                    purchases?.forEach { purchase ->
                        val state = JSONObject(purchase.originalJson).optInt("purchaseState", 1)
                        // Raw state 4 is pending, anything else counts as purchased.
                        val purchaseState = when(state) {
                            // The result uses the library's PurchaseState numbering, 1 purchased
                            // and 2 pending; a JSON without purchaseState defaults to 1 and is
                            // treated as purchased.
                            4 -> 2
                            else -> 1
                        }
                        var message: String
                        var title: String
                        when (purchaseState) {
                            0 -> {
                                callbackHandler?.markNotPurchased()
                                message = context.getString(R.string.message_purchase_canceled)
                                title = context.getString(R.string.purchase_cancel)
                            }
                            1 -> {
                                // handlePurchase runs before the handler is marked purchased and
                                // before the success dialog appears.
                                handlePurchase(purchase)
                                callbackHandler?.markPurchased()
                                message = context.getString(R.string.message_success_purchase)
                                title = context.getString(R.string.purchased)
                            }
                            2 -> {
                                callbackHandler?.markNotPurchased()
                                message = context.getString(R.string.error_transaction_pending)
                                title = context.getString(R.string.status_pending)
                            }
                            else -> return@forEach
                        }
                        showMessage(message, title)
                    }
                }
                1 -> {
                    val title = context.getString(R.string.purchase_canceled_by_user)
                    showStatus(title)
                }
                3 -> {
                    val message = context.getString(R.string.error_purchase)
                    val title = context.getString(R.string.status_billing_unavailable)
                    showMessage(message, title)
                }
                6 -> {
                    val message = context.getString(R.string.error_purchase)
                    val title = context.getString(R.string.status_error_purchase)
                    showMessage(message, title)
                }
                7 -> {
                    // Already owned marks the handler purchased without calling handlePurchase or
                    // reading the purchases list.
                    callbackHandler?.markPurchased()
                    val message = context.getString(R.string.message_already_purchased)
                    val title = context.getString(R.string.title_already_purchased)
                    showMessage(message, title)
                }
                else -> {

                }
            }
        }
    }

    /**
     * Called by the Billing Library with the result of a purchases query.
     */
    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchaseList: List<Purchase>) {
        controller.run {
            try {
                // A non-OK query result is dropped silently, and the handler's state stays
                // unchanged.
                if (billingResult.responseCode != 0) {
                    return
                }

                if(purchaseList.isEmpty()) {
                    // With no owned purchases the status check starts; statusChecker must be set,
                    // or the !! throws NullPointerException, which the catch below does not
                    // handle.
                    statusChecker!!.startStatusCheck()
                } else {
                    purchaseList.forEach { purchase ->
                        val state = JSONObject(purchase.originalJson).optInt("purchaseState", 1)
                        // Raw state 4 is pending, anything else counts as purchased.
                        val purchaseState = when(state) {
                            4 -> 2
                            else -> 1
                        }
                        val callbackHandler = callbackHandler as TypedCallbackHandler?
                        val context = context
                        var message: String
                        when(purchaseState) {
                            0 -> {
                                callbackHandler?.markNotPurchased()
                                c_2.I(context, "canceled")
                                message = context.getString(R.string.purchase_cancel)
                            }
                            1 -> {
                                // A purchased item marks the handler, registers the merchant if a
                                // registrar exists and passes the purchase on, then skips the
                                // status message.
                                callbackHandler?.markPurchased()
                                merchantRegistrar?.registerMerchant()
                                handlePurchase(purchase)
                                return@forEach
                            }
                            2 -> {
                                callbackHandler?.markNotPurchased()
                                c_2.I(context, "pending")
                                message = context.getString(R.string.status_pending)
                            }
                            else -> {
                                statusChecker!!.startStatusCheck()
                                return@forEach
                            }
                        }
                        showStatus(message)
                    }
                }
            } catch (e: IllegalStateException) {
                // An IllegalStateException from any step stops the remaining purchases from being
                // processed and is only printed.
                e.printStackTrace()
            }
        }
    }

    /**
     * Stores the received product details and refreshes the sorted price list.
     */
    override fun onProductDetailsResponse(billingResult: BillingResult, skuList: List<ProductDetails>?) {
        controller.run {
            val responseCode = billingResult.responseCode
            // productMap is not cleared here, so results accumulate across calls and a repeated
            // productId replaces its old entry. A failed response adds nothing, but the code below
            // still runs on earlier entries.
            val data = productMap.apply {
                if (responseCode == 0) {
                    skuList?.forEach { sku ->
                        put(sku.productId, sku)
                    }
                }
            }

            if (data.isNotEmpty()) {
                ProductCatalog.catalogVersion
                // Only the four full-version IDs contribute prices; each must have a one-time
                // offer, or the !! throws NullPointerException.
                val pricesList = data.filter { product ->
                    when(product.key) {
                        "jewcalfullversion",
                        "jewcalfullversionsilver",
                        "jewcalfullversiongold",
                        "jewcalfullversionpremiun" -> { true }
                        else -> { false }
                    }
                }.map {
                    it.value.oneTimePurchaseOfferDetails!!.formattedPrice
                }
                val digitRegex = Regex("[^\\d]+")
                val digitFilter = SwitchLambda(21, digitRegex)
                val dollarFilter = DollarFilter

                // Prices containing "$" sort first.
                val lambdaFilters = arrayOf<(String) -> Comparable<*>?>(
                    dollarFilter,
                    digitFilter
                )

                // The selectors apply in order: the dollar test comes first (0 before 1), and the
                // digit-based selector breaks ties, so "$4.99" sorts ahead of "399 ₽" whatever the
                // amounts.
                pricesList.sortedWith(
                    compareBy(*lambdaFilters)
                ).also { sortedList ->
                    val billingPrices = ProductCatalog.titles.apply {
                        // Clearing before addAll makes titles hold exactly the latest sorted
                        // prices instead of accumulating them across responses.
                        clear()
                        addAll(sortedList)
                    }
                    MathUtils.log("=== LIST_PRICE_MAIN = $billingPrices")
                }
                // The currency comes from the first price in map order, not from the sorted list.
                val price = pricesList.firstOrNull()
                val regex = "[\\d\\s,.]+"
                // Removing all digits, whitespace, commas and dots leaves only the symbol: "$4.99"
                // gives "$" and "399,00 ₽" gives "₽". The result is null when no listed product
                // has a price.
                val currency = price?.let {
                    Pattern.compile(regex).run {
                        matcher(it)
                    }.replaceAll("")
                }
                ProductCatalog.run {
                    catalogVersion
                    MathUtils.log("CURRENCY = $currency")
                }
            }
        }
    }
}
