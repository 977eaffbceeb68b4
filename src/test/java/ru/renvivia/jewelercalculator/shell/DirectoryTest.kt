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
import settings.AppSettings
import java.text.SimpleDateFormat
import java.util.Date

/** Issue 11: the directory tab's list, its article pages and the metal-rates card. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h900dp")
class DirectoryTest {
    @After fun tearDown() = Shell.reset()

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

    @Test
    fun withNoRatesSourceTheCardShowsTheFallbackPrices() {
        val a = Shell.start(R.id.directoryFragment)
        Shell.idle()
        assertEquals(listOf(R.string.rates_metal1_v0, R.string.rates_metal2_v0, R.string.rates_metal3_v0, R.string.rates_metal4_v0).map { a.getString(it) },
            listOf(R.id.rateLabel1, R.id.rateLabel2, R.id.rateLabel3, R.id.rateLabel4).map { view<TextView>(a, it).text.toString() })
        assertEquals(List(4) { "0.0" }, listOf(R.id.rateValue1, R.id.rateValue2, R.id.rateValue3, R.id.rateValue4).map { view<TextView>(a, it).text.toString() })
        assertEquals(a.getString(R.string.rates_source_0), view<TextView>(a, R.id.ratesCaption).text)
        assertEquals(SimpleDateFormat("dd/MM/yyyy").format(Date()), view<TextView>(a, R.id.ratesStatus).text)
        assertEquals(View.GONE, view<View>(a, R.id.ratesProgressBar).visibility)
    }
}
