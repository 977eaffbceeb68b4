// Stand-in for the Yandex Mobile Ads SDK (not served here): real package and member names, only
// the members the app calls; it loads no ad.
package com.yandex.mobile.ads.common;

public final class AdRequest {
    private AdRequest() {}

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
