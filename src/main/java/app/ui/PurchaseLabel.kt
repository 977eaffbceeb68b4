package app.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import ru.renvivia.jewelercalculator.R
import settings.AppSettings

/**
 * The home screen's version label (fragment_main.xml). MainFragment sets it once, when its view is
 * built; the PRO flag is loaded, or reported by Play, after that, so the label follows each value
 * set while it is shown.
 */
class PurchaseLabel(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    private val listener: (Boolean) -> Unit = { setText(if (it) R.string.base_version else R.string.free_version) }

    init {
        AppSettings.purchaseListener = listener
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (AppSettings.purchaseListener === listener) AppSettings.purchaseListener = null
    }
}
