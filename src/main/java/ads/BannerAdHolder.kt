/*
 * Picks a sticky banner size from the container width in dp, then hands configuring and loading
 * the held BannerAdView to a BannerLayoutListener that runs on the container's next global layout.
 */
package ads

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.yandex.mobile.ads.banner.BannerAdSize
import com.yandex.mobile.ads.banner.BannerAdView
import kotlin.math.roundToInt

class BannerAdHolder(
    val context: Context,
    var bannerAdView: BannerAdView,
    val container: ConstraintLayout
) {
    fun updateAdSize() {
        container.apply {
            val density = this@BannerAdHolder.context.resources.displayMetrics.density
            var adWidthPixels = width
            // A container that has not been laid out yet reports width 0, so the screen width is
            // used instead; for example, 1080 px at density 2.75 gives 393 dp.
            if (adWidthPixels == 0) {
                adWidthPixels = this@BannerAdHolder.context.resources.displayMetrics.widthPixels
            }
            val adWidth = (adWidthPixels / density).roundToInt()
            val adSize = BannerAdSize.stickySize(this@BannerAdHolder.context, adWidth)

            viewTreeObserver.addOnGlobalLayoutListener(
                BannerLayoutListener(
                    this@BannerAdHolder,
                    adSize
                )
            )

        }
    }


}
