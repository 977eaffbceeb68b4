package app.ui

import android.view.View
import android.widget.TextView
import androidx.core.widget.ContentLoadingProgressBar
import app.ui.binding.ReportBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import rates.MetalRatesLoader
import ru.renvivia.jewelercalculator.fragments.info_fragments.DirectoryFragment
import web.CipherHelper

/**
 * Fills the directory's rates card: the four metal names with their prices, the source caption
 * and the date, then hides the progress bar. The prices come from rates.MetalRatesLoader for the
 * source AppSettings.variant, read off the main thread; when its pages cannot be read it gives
 * its fallback "0.0" for each, as does the "other" source (the defaultRates it is given).
 */
class DirectoryDetailsLoader(
    val fragment: DirectoryFragment,
    val alloyStr: String,
    val dateStr: String,
    val materialsStr: List<String>
) {
    private val defaultRates = listOf("0.0", "0.0", "0.0", "0.0")

    /** Does nothing once the fragment's views are gone. */
    suspend fun startLoading() {
        val prices = withContext(Dispatchers.IO) { MetalRatesLoader(CipherHelper(defaultRates)).load() }
        val card = fragment.binding?.first as ReportBuilder? ?: return
        labels(card).forEachIndexed { i, v -> (v as TextView).text = materialsStr[i] }
        values(card).forEachIndexed { i, v -> (v as TextView).text = prices[i] }
        (card.captionText as TextView).text = alloyStr
        (card.events as TextView).text = dateStr
        (card.gmpAppId as ContentLoadingProgressBar).visibility = View.GONE
    }

    /** Fades the prices in. */
    fun launchEntryAnimations() {
        val card = fragment.binding?.first as ReportBuilder? ?: return
        values(card).forEach { v ->
            (v as View).alpha = 0f
            v.animate().alpha(1f).setDuration(400).start()
        }
    }

    private fun labels(c: ReportBuilder) = listOf(c.labelTextFirst, c.labelTextSecond, c.labelTextThird, c.labelTextFourth)

    private fun values(c: ReportBuilder) = listOf(c.valueTextFirst, c.valueTextSecond, c.valueTextThird, c.valueTextFourth)
}
