/* Stand-in for Google Play Billing (com.android.billingclient:billing), which is not served here: real names, only the members the program calls. */
package com.android.billingclient.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Connects at once and answers "not purchased": no purchases, no product details. */
public class BillingClient {
    private static final List<Purchase> purchasesForTest = new ArrayList<>();

    /** FOR TESTS ONLY: the purchases queryPurchasesAsync will report (none unless a test sets them). */
    public static void setPurchasesForTest(List<Purchase> purchases) {
        purchasesForTest.clear();
        if (purchases != null) purchasesForTest.addAll(purchases);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final PurchasesUpdatedListener purchasesListener;

    private BillingClient(PurchasesUpdatedListener listener) { purchasesListener = listener; }

    public static Builder newBuilder(Context context) { return new Builder(); }

    public void startConnection(BillingClientStateListener listener) {
        handler.post(() -> listener.onBillingSetupFinished(BillingResult.ok()));
    }

    public void queryPurchasesAsync(String productType, PurchasesResponseListener listener) {
        List<Purchase> purchases = new ArrayList<>(purchasesForTest);
        handler.post(() -> listener.onQueryPurchasesResponse(BillingResult.ok(), purchases));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        handler.post(() -> listener.onProductDetailsResponse(BillingResult.ok(), Collections.<ProductDetails>emptyList()));
    }

    /** Play is not here: the purchase flow answers "billing unavailable" (3) and buys nothing. */
    public BillingResult launchBillingFlow(android.app.Activity activity, BillingFlowParams params) {
        BillingResult result = BillingResult.newBuilder().setResponseCode(3).build();
        handler.post(() -> purchasesListener.onPurchasesUpdated(result, null));
        return result;
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        handler.post(() -> listener.onAcknowledgePurchaseResponse(BillingResult.ok()));
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;
        public Builder setListener(PurchasesUpdatedListener listener) { this.listener = listener; return this; }
        public Builder enablePendingPurchases() { return this; }
        public BillingClient build() { return new BillingClient(listener); }
    }
}
