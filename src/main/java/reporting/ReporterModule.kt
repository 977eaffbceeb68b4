package reporting

import com.yandex.mobile.ads.banner.BannerAdEventListener
import com.yandex.mobile.ads.common.AdRequestError

/** The banners' event listener ([kind], [code] name the caller); a failed load is left as it is. */
class ReporterModule(val kind: Int, val code: Int) : BannerAdEventListener {
    override fun onAdFailedToLoad(error: AdRequestError) {}
}
