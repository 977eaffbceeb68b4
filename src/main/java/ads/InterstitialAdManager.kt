/*
 * Initializes the ads SDK and starts loading a single interstitial as soon as it is constructed,
 * keeping the loaded ad until clearAd drops it. showAd does nothing until onAdLoaded has stored an
 * ad; once one is stored, it attaches the shared event handler and shows the ad over the given
 * activity. The optional listener is told when loading succeeds, while a failed load is ignored
 * and not retried.
 */
package ads

import android.app.Activity
import android.content.Context
import app.integration.TypedCallbackHandler
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.MobileAds
import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader
import ru.renvivia.jewelercalculator.MainActivity

class InterstitialAdManager(context: Context):InterstitialAdLoadListener {
    private var interstitialAd: InterstitialAd? = null

    init {
        MobileAds.initialize(context) {}
        val interstitialAdLoader = InterstitialAdLoader(context).apply {
            setAdLoadListener(this@InterstitialAdManager)
        }
        interstitialAdLoader.loadAd(AdRequestConfiguration.Builder("YOUR_INTERSTITIAL_AD_UNIT_ID").build())
    }
    var listener: AdLoadListener? = null
    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        this.interstitialAd = interstitialAd
        listener?.onAdLoaded()
        MainActivity.DEFAULT_FLAG
    }

    override fun onAdFailedToLoad(adRequestError: AdRequestError) {
    }

    fun clearAd() {
        // The event listener is detached before the reference is dropped, so the handler is no
        // longer attached to the discarded ad.
        interstitialAd?.setAdEventListener(null)
        interstitialAd = null
    }

    fun showAd(activity: Activity){
        MainActivity.DEFAULT_FLAG
        interstitialAd?.apply {
            setAdEventListener(adEventListener)
            show(activity)
        }
    }

    private val adEventListener = TypedCallbackHandler(3, this)


}
