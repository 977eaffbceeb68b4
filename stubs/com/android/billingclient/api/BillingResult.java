/* Stand-in for Google Play Billing (com.android.billingclient:billing), which is not served here: real names, only the members the program calls. */
package com.android.billingclient.api;

public final class BillingResult {
    private int responseCode;

    public int getResponseCode() { return responseCode; }

    static BillingResult ok() { return newBuilder().setResponseCode(0).build(); }

    public static Builder newBuilder() { return new Builder(); }

    public static final class Builder {
        private int responseCode;
        public Builder setResponseCode(int responseCode) { this.responseCode = responseCode; return this; }
        public BillingResult build() { BillingResult r = new BillingResult(); r.responseCode = responseCode; return r; }
    }
}
