package ru.renvivia.jewelercalculator.shell

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.renvivia.jewelercalculator.MainActivity
import ru.renvivia.jewelercalculator.R
import ru.renvivia.jewelercalculator.fragments.info_fragments.DirectoryItemFragment
import ru.renvivia.jewelercalculator.shell.Shell.text
import ru.renvivia.jewelercalculator.shell.Shell.view
import rates.RatesStandIn
import settings.AppSettings
import tables.ConversionTables
import java.text.SimpleDateFormat
import java.util.Date

/** Issue 11: the directory tab's list, its article pages and the metal-rates card. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h900dp")
class DirectoryTest {
    @After fun tearDown() { Shell.reset(); ConversionTables.ratesUrl = "http://127.0.0.1:8082/" }

    private fun rows(a: MainActivity) = Shell.rows(view<RecyclerView>(a, R.id.directoryList))

    /** Taps row [i] and gives the article's WebView. */
    private fun open(a: MainActivity, i: Int): WebView {
        rows(a)[i].performClick()
        return view(a, R.id.directoryWebView)
    }

    @Test
    fun theTabListsTheThirteenTopics() {
        val a = Shell.start(R.id.directoryFragment)
        assertEquals(a.resources.getStringArray(R.array.directory_items).toList(), rows(a).map { text(it, R.id.textView) })
        assertEquals(13, rows(a).size)
    }

    @Test
    fun aRowOpensItsArticlePageAndTheProgressHidesWhenLoaded() {
        val a = Shell.start(R.id.directoryFragment)
        val web = open(a, 4)
        assertTrue(Shell.screen(a) is DirectoryItemFragment)
        assertEquals("Плотность металлов", view<TextView>(a, R.id.titleView).text)
        assertEquals("file:///android_asset/ru/plotn.html", shadowOf(web).lastLoadedUrl)
        assertEquals(View.VISIBLE, view<View>(a, R.id.directoryItemProgressBar).visibility)
        shadowOf(web).webViewClient.onPageFinished(web, shadowOf(web).lastLoadedUrl)   // as the WebView reports it
        Shell.idle()
        assertEquals(View.GONE, view<View>(a, R.id.directoryItemProgressBar).visibility)
    }

    @Test
    fun theFirstRowShowsTheTableImageAndPortugueseReadsTheEnglishPages() {
        AppSettings.language = "pt"
        val a = Shell.start(R.id.directoryFragment)
        assertEquals("https://files.example/mendeleevtable.jpg", shadowOf(open(a, 0)).lastLoadedUrl)
        a.onBackPressedDispatcher.onBackPressed()
        Shell.tab(a, R.id.directoryFragment)
        assertEquals("file:///android_asset/en/table_of_stone_density.html", shadowOf(open(a, 12)).lastLoadedUrl)
    }

    @Test
    fun everyArticlePageIsShipped() {
        val a = Shell.start(R.id.directoryFragment)
        val missing = listOf("ru", "en", "es", "uk", "de").flatMap { lang ->
            DirectoryItemFragment.htmlFiles.map { "$lang/$it" }
        }.filter { runCatching { a.assets.open(it).use { s -> s.readBytes() }.isEmpty() }.getOrDefault(true) }
        assertEquals(emptyList<String>(), missing)
    }

    private val labels = listOf(R.id.rateLabel1, R.id.rateLabel2, R.id.rateLabel3, R.id.rateLabel4)
    private val values = listOf(R.id.rateValue1, R.id.rateValue2, R.id.rateValue3, R.id.rateValue4)

    /** The directory tab on source 1, its price pages at [url]; gives the card's prices once the progress bar has gone. */
    private fun card(url: String): Pair<MainActivity, List<String>> {
        ConversionTables.ratesUrl = url
        AppSettings.variant = 1
        val a = Shell.start(R.id.directoryFragment)
        Shell.await { view<View>(a, R.id.ratesProgressBar).visibility == View.GONE }
        assertEquals(listOf(R.string.rates_metal1_v1, R.string.rates_metal2_v1, R.string.rates_metal3_v1, R.string.rates_metal4_v1).map { a.getString(it) },
            labels.map { view<TextView>(a, it).text.toString() })
        assertEquals(a.getString(R.string.rates_source_1), view<TextView>(a, R.id.ratesCaption).text)
        assertEquals(SimpleDateFormat("dd/MM/yyyy").format(Date()), view<TextView>(a, R.id.ratesStatus).text)
        return a to values.map { view<TextView>(a, it).text.toString() }
    }

    @Test
    fun theCardShowsThePricesTheStandInServes() {
        // Source 1 reads the third "rate" element of each metal's page, its first seven characters.
        val prices = mapOf("gold" to "6512.40", "silver" to "0078.15", "platinum" to "2950.00", "palladium" to "3120.75")
        RatesStandIn(prices.mapValues { listOf("1.00", "2.00", it.value + " руб./г", "9.99") }, 0).use { standIn ->
            assertEquals(prices.values.toList(), card(standIn.url).second)
        }
    }

    @Test
    fun withTheStandInDownTheCardShowsTheFallback() {
        val url = RatesStandIn(emptyMap(), 0).use { it.url }
        assertEquals(List(4) { "0.0" }, card(url).second)
    }
}
