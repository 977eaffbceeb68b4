// Stand-in for the Yandex Mobile Ads SDK (not served here): real package and member names, only
// the members the app calls; it loads no ad.
package com.yandex.mobile.ads.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class MobileAds {
    private MobileAds() {}

    /** Reports the (empty) initialization as completed on the main thread, as the SDK does. */
    public static void initialize(Context context, InitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(listener::onInitializationCompleted);
    }
}
