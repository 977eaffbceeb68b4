package web

import org.jsoup.Jsoup
import tables.ConversionTables

/**
 * The rates loader's scraper for any source other than 1..3: reads the four prices from the page
 * at the setting ConversionTables.defaultRatesUrl (the elements of class "rate", in the card's
 * order); when the page cannot be read, it gives the [rates] it was handed.
 */
class CipherHelper(val rates: List<String>) {
    fun read(): List<String> = try {
        Jsoup.connect(ConversionTables.defaultRatesUrl).get().getElementsByClass("rate").map { it.text() }
            .takeIf { it.size == rates.size } ?: rates
    } catch (e: Exception) {
        e.printStackTrace()
        rates
    }

    companion object {
        fun loadDefaultRates(scraper: CipherHelper) = scraper.read()
    }
}
