/* Stand-in for Google Play Billing (com.android.billingclient:billing), which is not served here: real names, only the members the program calls. */
package com.android.billingclient.api;

/** Never built by the stand-in: queryProductDetailsAsync answers an empty list. */
public final class ProductDetails {
    private String productId;
    private OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails;

    private ProductDetails() {}

    public String getProductId() { return productId; }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() { return oneTimePurchaseOfferDetails; }

    public static final class OneTimePurchaseOfferDetails {
        private String formattedPrice;
        private OneTimePurchaseOfferDetails() {}
        public String getFormattedPrice() { return formattedPrice; }
    }
}
