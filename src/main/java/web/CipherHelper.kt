package web

/** The rates loader's source for any setting other than 1..3: rates it was given beforehand. */
class CipherHelper(val rates: List<String>) {
    companion object {
        fun loadDefaultRates(scraper: CipherHelper) = scraper.rates
    }
}
