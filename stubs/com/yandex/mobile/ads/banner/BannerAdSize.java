// Stand-in for the Yandex Mobile Ads SDK (not served here): real package and member names, only
// the members the app calls; it loads no ad.
package com.yandex.mobile.ads.banner;

import android.content.Context;

public final class BannerAdSize {
    private BannerAdSize() {}

    /** A sticky banner size for the given width in dp. */
    public static BannerAdSize stickySize(Context context, int width) {
        return new BannerAdSize();
    }
}
