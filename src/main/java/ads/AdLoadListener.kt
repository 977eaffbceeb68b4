package ads

/** Told by InterstitialAdManager when an interstitial ad has loaded and can be shown. */
interface AdLoadListener {
    fun onAdLoaded()
}
