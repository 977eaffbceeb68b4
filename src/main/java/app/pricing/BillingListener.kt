package app.pricing

import app.billing.BillingManager
import j0.SwitchLambda
import app.integration.TypedCallbackHandler
import app.util.MathUtils
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.h_2
import com.android.billingclient.api.j_2
import com.android.billingclient.api.l_2
import com.android.billingclient.api.m_2
import com.bumptech.glide.c_2
import java.util.regex.Pattern
import ru.renvivia.jewelercalculator.R

class BillingListener(private val controller: BillingManager) : m_2, l_2 {

    /**
     * Called by the Billing Library with the result of a purchase flow.
     */
    override fun onPurchasesUpdated(billingResult: h_2, purchases: List<Purchase>?) {
        controller.run {
            val responseCode = billingResult.a
            val callbackHandler = callbackHandler as TypedCallbackHandler?
            val context = context
            when (responseCode) {
                0 -> {
                    purchases?.forEach { purchase ->
                        val state = purchase.c.optInt("purchaseState", 1)
                        // Raw state 4 is pending, anything else counts as purchased.
                        val purchaseState = when(state) {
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
    override fun onQueryPurchasesResponse(billingResult: h_2, purchaseList: List<Purchase>) {
        controller.run {
            try {
                if (billingResult.a != 0) {
                    return
                }

                if(purchaseList.isEmpty()) {
                    licenseChecker!!.startStatusCheck()
                } else {
                    purchaseList.forEach { purchase ->
                        val state = purchase.c.optInt("purchaseState", 1)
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
                                licenseChecker!!.startStatusCheck()
                                return@forEach
                            }
                        }
                        showStatus(message)
                    }
                }
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Stores the received product details and refreshes the sorted price list.
     */
    fun a(billingResult: h_2, skuList: ArrayList<j_2>?) {
        controller.run {
            val responseCode = billingResult.a
            val data = productMap.apply {
                if (responseCode == 0) {
                    skuList?.forEach { sku ->
                        put(sku.c, sku)
                    }
                }
            }

            if (data.isNotEmpty()) {
                ProductCatalog.catalogVersion
                val pricesList = data.filter { product ->
                    when(product.key) {
                        "jewcalfullversion",
                        "jewcalfullversionsilver",
                        "jewcalfullversiongold",
                        "jewcalfullversionpremiun" -> { true }
                        else -> { false }
                    }
                }.map {
                    it.value.a()!!.a
                }
                val digitRegex = Regex("[^\\d]+")
                val digitFilter = SwitchLambda(21, digitRegex)
                val dollarFilter = DollarFilter

                // Prices containing "$" sort first.
                val lambdaFilters = arrayOf<(String) -> Comparable<*>?>(
                    dollarFilter,
                    digitFilter
                )

                pricesList.sortedWith(
                    compareBy(*lambdaFilters)
                ).also { sortedList ->
                    val billingPrices = ProductCatalog.prices.apply {
                        clear()
                        addAll(sortedList)
                    }
                    MathUtils.log("=== LIST_PRICE_MAIN = $billingPrices")
                }
                val price = pricesList.firstOrNull()
                val regex = "[\\d\\s,.]+"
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
