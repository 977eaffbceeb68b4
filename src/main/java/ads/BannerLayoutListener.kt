/*
 * On the container's first global layout, sets up the holder's banner with the precomputed size,
 * unit id and event reporter, then requests an ad.
 */
package ads

import reporting.ReporterModule
import android.view.ViewTreeObserver
import com.yandex.mobile.ads.banner.BannerAdSize
import com.yandex.mobile.ads.common.AdRequest

class BannerLayoutListener(
    private val holder: BannerAdHolder,
    private val adSize: BannerAdSize
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Unregistering first stops later layout passes from loading the ad again.
        holder.container.viewTreeObserver.removeOnGlobalLayoutListener(this)
        holder.bannerAdView = holder.bannerAdView.apply {
            setAdSize(adSize)
            setAdUnitId("YOUR_BANNER_AD_UNIT_ID")
            setBannerAdEventListener(ReporterModule(0, 25))
            loadAd(AdRequest.Builder().build())
        }
    }
}
