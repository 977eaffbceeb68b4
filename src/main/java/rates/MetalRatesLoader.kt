/*
 * Picks a rate source from AppSettings.variant. Variants 1 and 2 fetch each page in
 * ConversionTables.CITIES and keep the first seven characters of one "rate"-class element per
 * page. Variant 3 reads four table cells from the official rates page. Any other value hands off
 * to CipherHelper.loadDefaultRates with the injected scraper. In variants 1 to 3, any Exception
 * prints its trace and returns four "0.0" strings.
 */
package rates

import tables.ConversionTables
import org.jsoup.Jsoup
import org.jsoup.helper.Validate
import org.jsoup.internal.Normalizer
import org.jsoup.select.Collector
import org.jsoup.select.Evaluator
import web.CipherHelper
import settings.AppSettings

class MetalRatesLoader(private val scraper: CipherHelper) {

    suspend fun load(): List<String> = when (AppSettings.variant) {

        1 -> try {
            val arrayList = arrayListOf<String>()
            // The cast throws ClassCastException unless CITIES is an ArrayList at runtime, which
            // leads to the fallback list below.
            val urlList = ConversionTables.CITIES as ArrayList<String>

            for (city in urlList) {
                val doc = Jsoup.connect(city).get()
                Validate.notEmpty("rate")
                // Index 2 is the third match in document order. substring(0, 7) throws on shorter
                // text, which also leads to the fallback.
                val metalsPrice = Collector.collect(Evaluator.Class("rate"), doc)[2].text().substring(0, 7)
                arrayList.add(metalsPrice)
            }
            arrayList
        } catch (e: Exception) {
            e.printStackTrace()
            // Values already collected for earlier cities are discarded on failure.
            listOf("0.0", "0.0", "0.0", "0.0")
        }

        2 -> try {
            val arrayList = arrayListOf<String>()
            val urlList = ConversionTables.CITIES as ArrayList<String>

            for (city in urlList) {
                val doc = Jsoup.connect(city).get()
                Validate.notEmpty("rate")
                // Same as variant 1, but reads the fourth matched element.
                val metalsPrice = Collector.collect(Evaluator.Class("rate"), doc)[3].text().substring(0, 7)
                arrayList.add(metalsPrice)
            }
            arrayList
        } catch (e: Exception) {
            e.printStackTrace()
            listOf("0.0", "0.0", "0.0", "0.0")
        }

        3 -> try {
            val arrayList = arrayListOf<String>()
            val doc = Jsoup.connect(ConversionTables.officialRatesUrl).get()
            Validate.notEmpty("tbody")
            val tag = Normalizer.normalize("tbody")
            // Index 5 selects the sixth tbody in the document.
            val metalsPrice = Collector.collect(Evaluator.Tag(tag), doc)[5]
            val rows = metalsPrice.children()
            // Rows 3 to 6 inclusive give four values, matching the fallback's length.
            for (i in 3..6) {
                val tds = rows[i].children()
                val metalsPriceFromTD = tds[5].text().substring(0, 7)
                arrayList.add(metalsPriceFromTD)
            }
            arrayList
        } catch (e: Exception) {
            e.printStackTrace()
            listOf("0.0", "0.0", "0.0", "0.0")
        }

        // Any other source value uses the helper's own rates
        else -> {
            // Exceptions from this call are not caught here.
            CipherHelper.loadDefaultRates(scraper)
        }
    }
}
