/*
 * Tests the directory tab: its topic list, the article pages loaded into a WebView from
 * per-language assets, and the metal-rates card whose source is chosen in the settings. A
 * RatesStandIn local server supplies rate pages and the table image, and pointAt redirects the
 * ConversionTables URLs to it. Because those URLs are global, tearDown restores the four values
 * captured in defaults and resets Shell. The card helper switches tabs so that the directory
 * reloads with the mode just chosen.
 */
package ru.renvivia.jewelercalculator.shell

import android.content.Context
import android.view.View
import android.webkit.WebView
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.renvivia.jewelercalculator.MainActivity
import ru.renvivia.jewelercalculator.R
import ru.renvivia.jewelercalculator.utility.App
import ru.renvivia.jewelercalculator.fragments.info_fragments.DirectoryItemFragment
import ru.renvivia.jewelercalculator.shell.Shell.text
import ru.renvivia.jewelercalculator.shell.Shell.view
import rates.RatesStandIn
import settings.AppSettings
import tables.ConversionTables
import java.net.URL

/** The directory tab's list, its article pages and the metal-rates card. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "ru-w400dp-h900dp")
class DirectoryTest {
    /**
     * This list is built with the test instance, before the test body changes any URL, so it holds
     * the values tearDown must restore.
     */
    private val defaults = listOf(ConversionTables.ratesUrl, ConversionTables.officialRatesUrl, ConversionTables.defaultRatesUrl, ConversionTables.tableImageUrl)
    /**
     * This is the preferences file the tests read to confirm that the chosen rates mode was saved
     * under "mode".
     */
    private val prefs get() = RuntimeEnvironment.getApplication().getSharedPreferences("app_settings", Context.MODE_PRIVATE)
    @After fun tearDown() {
        Shell.reset()
        ConversionTables.ratesUrl = defaults[0]; ConversionTables.officialRatesUrl = defaults[1]
        ConversionTables.defaultRatesUrl = defaults[2]; ConversionTables.tableImageUrl = defaults[3]
    }

    private fun rows(a: MainActivity) = Shell.rows(view<RecyclerView>(a, R.id.directoryList))

    /** Taps row [i] and gives the article's WebView. */
    private fun open(a: MainActivity, i: Int): WebView {
        rows(a)[i].performClick()
        return view(a, R.id.directoryWebView)
    }

    @Test
    fun theTabListsTheThirteenTopics() {
        val a = Shell.start(R.id.directoryFragment)
        // Row texts come straight from the directory_items array, in the same order.
        assertEquals(a.resources.getStringArray(R.array.directory_items).toList(), rows(a).map { text(it, R.id.textView) })
        assertEquals(13, rows(a).size)
    }

    @Test
    fun aRowOpensItsArticlePageAndTheProgressHidesWhenLoaded() {
        val a = Shell.start(R.id.directoryFragment)
        // Row 4 is the metal-density article, loaded from the Russian asset folder.
        val web = open(a, 4)
        assertTrue(Shell.screen(a) is DirectoryItemFragment)
        assertEquals("Плотность металлов", view<TextView>(a, R.id.titleView).text)
        assertEquals("file:///android_asset/ru/plotn.html", shadowOf(web).lastLoadedUrl)
        // Besides the URL, the test checks that the shipped asset really contains the gold density
        // row.
        assertTrue(a.assets.open("ru/plotn.html").reader().readText().contains("<td>Золото (Au)</td><td>19,32</td>"))
        assertEquals(View.VISIBLE, view<View>(a, R.id.directoryItemProgressBar).visibility)
        // The shadow WebView loads nothing, so the test fires the client's onPageFinished itself;
        // only then may the progress bar hide.
        shadowOf(web).webViewClient.onPageFinished(web, shadowOf(web).lastLoadedUrl)   // as the WebView reports it
        Shell.idle()
        assertEquals(View.GONE, view<View>(a, R.id.directoryItemProgressBar).visibility)
    }

    @Test
    fun theFirstRowShowsTheTableImageAndPortugueseReadsTheEnglishPages() = RatesStandIn(emptyMap(), 0).use { standIn ->
        AppSettings.language = "pt"
        // Row 0 loads tableImageUrl directly instead of an asset page.
        ConversionTables.tableImageUrl = standIn.url + "mendeleevtable.jpg"
        val a = Shell.start(R.id.directoryFragment)
        assertEquals(ConversionTables.tableImageUrl, shadowOf(open(a, 0)).lastLoadedUrl)
        // the stand-in on this machine serves a picture (JPEG) there
        assertEquals(listOf(0xFF, 0xD8), URL(ConversionTables.tableImageUrl).readBytes().take(2).map { it.toInt() and 0xFF })
        // Goes back to the list and reopens the tab before opening row 12.
        a.onBackPressedDispatcher.onBackPressed()
        Shell.tab(a, R.id.directoryFragment)
        assertEquals("file:///android_asset/en/table_of_stone_density.html", shadowOf(open(a, 12)).lastLoadedUrl)
    }

    @Test
    fun everyArticlePageIsShipped() {
        val a = Shell.start(R.id.directoryFragment)
        // Builds a path for every language folder and every file in htmlFiles. A path counts as
        // missing if opening it throws, which runCatching turns into true, or if the file is
        // empty.
        val missing = listOf("ru", "en", "es", "uk", "de").flatMap { lang ->
            DirectoryItemFragment.htmlFiles.map { "$lang/$it" }
        }.filter { runCatching { a.assets.open(it).use { s -> s.readBytes() }.isEmpty() }.getOrDefault(true) }
        assertEquals(emptyList<String>(), missing)
    }

    /**
     * These are the four price fields of the card, in metal order.
     */
    private val values = listOf(R.id.rateValue1, R.id.rateValue2, R.id.rateValue3, R.id.rateValue4)
    /**
     * Captions are indexed by mode; modes 1 and 2 share rates_source_1.
     */
    private val captions = listOf(R.string.rates_source_0, R.string.rates_source_1, R.string.rates_source_1, R.string.rates_source_3)

    /** The stand-in's pages at [url]: the settings point at them. */
    private fun pointAt(url: String) {
        ConversionTables.ratesUrl = url
        ConversionTables.officialRatesUrl = url + "official"
        ConversionTables.defaultRatesUrl = url + "rates"
    }

    /** Chooses [mode] in the settings, then opens the directory: its card's caption and prices, once loaded. */
    private fun card(a: MainActivity, mode: Int): List<String> {
        Shell.tab(a, R.id.settingsFragment)
        // spinnerView on the settings screen is the rates-mode selector.
        view<Spinner>(a, R.id.spinnerView).setSelection(mode)
        Shell.tab(a, R.id.directoryFragment)
        // The card loads over the network, so the test waits until its progress bar is hidden.
        Shell.await { view<View>(a, R.id.ratesProgressBar).visibility == View.GONE }
        return listOf(view<TextView>(a, R.id.ratesCaption).text.toString()) + values.map { view<TextView>(a, it).text.toString() }
    }

    @Test
    fun eachModeChosenInTheSettingsIsTheSourceTheCardShows() {
        // Sources 1 and 2 read the third and the fourth "rate" text of each metal's page, source 3
        // the table of its page, the default source the page its scraper reads: first seven characters.
        val metals = listOf("gold", "silver", "platinum", "palladium")
        // Metal i's page has "100i.50" as its third rate text and "200i.50" as its fourth, so gold
        // gives "1000.50" and "2000.50". The official page holds "300i.50 ₴" and the default page
        // "400i.50".
        val pages = metals.withIndex().associate { (i, m) -> m to listOf("1.00", "2.00", "100$i.50 руб./г", "200$i.50 руб./г") } +
            mapOf("official" to List(4) { "300$it.50 ₴" }, "rates" to List(4) { "400$it.50" })
        RatesStandIn(pages, 0).use { standIn ->
            pointAt(standIn.url)
            val a = Shell.start()
            // Modes are chosen in the order 3, 1, 2, 0, so 0 is the last saved value, which is
            // read back below.
            listOf(3, 1, 2, 0).forEach { mode ->
                val prices = List(4) { "${mode.takeIf { it > 0 } ?: 4}00$it.50" }
                assertEquals(listOf(a.getString(captions[mode])) + prices, card(a, mode))
            }
            // The mode is saved: a cold start loads it, and the card takes that source.
            assertEquals(0, prefs.getInt("mode", -1))
            // Writes mode 3 directly and reruns App.onCreate as a cold start. The card should then
            // show the official page's first price.
            prefs.edit().putInt("mode", 3).commit()
            (a.application as App).onCreate()
            Shell.tab(a, R.id.settingsFragment)
            Shell.tab(a, R.id.directoryFragment)
            Shell.await { view<View>(a, R.id.ratesProgressBar).visibility == View.GONE }
            assertEquals("3000.50", view<TextView>(a, R.id.rateValue1).text.toString())
        }
    }

    @Test
    fun withTheStandInDownTheCardShowsTheFallback() {
        pointAt(RatesStandIn(emptyMap(), 0).use { it.url })
        // The caption is dropped; each of the four values falls back to "0.0".
        assertEquals(List(4) { "0.0" }, card(Shell.start(), 3).drop(1))
    }
}
