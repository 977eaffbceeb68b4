package rates

import data.ConversionTables
import validation.Checks
import text.ToastUtils
import select.Query
import web.CipherHelper
import settings.AppSettings

class MetalRatesLoader(private val scraper: CipherHelper) {

    /**
     * Sources 1 and 2 return one price per city, in list order.
     */
    suspend fun load(): List<String> = when (AppSettings.source) {

        1 -> try {
            val arrayList = arrayListOf<String>()
            val urlList = ConversionTables.CITIES as ArrayList<String>

            for (city in urlList) {
                val doc = CipherHelper.loadDocument(city)
                Checks.notEmpty("rate")
                // Takes the third match and keeps its first seven characters; shorter text throws
                // and triggers the fallback.
                val metalsPrice = AppSettings.collect(Query("rate", 2), doc)[2].text().substring(0, 7)
                arrayList.add(metalsPrice)
            }
            arrayList
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure throws away prices already gathered and returns four zero placeholders
            // instead.
            listOf("0.0", "0.0", "0.0", "0.0")
        }

        2 -> try {
            val arrayList = arrayListOf<String>()
            val urlList = ConversionTables.CITIES as ArrayList<String>

            for (city in urlList) {
                val doc = CipherHelper.loadDocument(city)
                Checks.notEmpty("rate")
                // Same as source 1, but reads the fourth match.
                val metalsPrice = AppSettings.collect(Query("rate", 2), doc)[3].text().substring(0, 7)
                arrayList.add(metalsPrice)
            }
            arrayList
        } catch (e: Exception) {
            e.printStackTrace()
            listOf("0.0", "0.0", "0.0", "0.0")
        }

        3 -> try {
            val arrayList = arrayListOf<String>()
            val doc = CipherHelper.loadDocument("https://tables.finance.ua/ru/metals/official")
            Checks.notEmpty("tbody")
            val tag = ToastUtils.normalize("tbody")
            val metalsPrice = AppSettings.collect(Query(tag, 7), doc)[5]
            val rows = metalsPrice.children()
            // Rows 3 through 6 give exactly four prices, the same length as the fallback list.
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
            CipherHelper.loadDefaultRates(scraper)
        }
    }
}
