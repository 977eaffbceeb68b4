/*
 * Holds one billing record: the type, sku, token and purchase time are fixed at construction,
 * while the send time stays writable, and toString renders all five fields.
 */
package app.billing3;

import text.Strings;

public final class BillingInfo
{
    public final String purchaseToken;
    public final long purchaseTime;
    /**
     * This is the only non-final field, so callers can update the send time after the record is
     * built.
     */
    public long sendTime;
    public final String sku;
    public final BillingType type;
    
    public BillingInfo(final BillingType type, final String sku, final String purchaseToken, final long purchaseTime, final long sendTime) {
        this.type = type;
        this.sku = sku;
        this.purchaseToken = purchaseToken;
        this.purchaseTime = purchaseTime;
        this.sendTime = sendTime;
    }
    
    @Override
    public final String toString() {
        // Appends type, sku, token and purchaseTime in that order; Strings.concat then adds the
        // send time and the closing brace.
        final StringBuilder sb = new StringBuilder("BillingInfo{type=");
        sb.append(this.type);
        sb.append("sku='");
        sb.append(this.sku);
        sb.append('\'');
        sb.append("purchaseToken='");
        sb.append(this.purchaseToken);
        sb.append('\'');
        sb.append("purchaseTime=");
        sb.append(this.purchaseTime);
        sb.append("sendTime=");
        return Strings.concat(sb, this.sendTime, "}");
    }
}
