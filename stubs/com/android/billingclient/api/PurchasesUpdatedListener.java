/* Stand-in for Google Play Billing (com.android.billingclient:billing), which is not served here: real names, only the members the program calls. */
package com.android.billingclient.api;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, java.util.List<Purchase> purchases);
}
