package tables

/** Densities (g/cm³) by the position of the fineness spinners. */
object ConversionTables {
    /** Gold alloys. */
    val primaryValues = listOf(19.3, 18.52, 17.59, 17.5, 16.0, 15.6, 13.6, 13.2, 12.5, 11.5)
    /** Silver alloys. */
    val secondaryValues = listOf(10.5, 10.43, 10.36, 10.28, 10.19, 10.13)
    /** Wax to metal weight factors (grams of metal per gram of wax model) for the gold finenesses. */
    val primaryRatios = listOf(19.3, 18.3, 17.9, 17.5, 17.0, 16.5, 13.6, 13.2, 12.8, 11.5)
    /** The same for the silver finenesses. */
    val secondaryRatios = listOf(10.5, 10.4, 10.3, 10.2, 10.2, 10.2)
    /** Setting: where rates.MetalRatesLoader finds the price pages (sources 1 and 2); by default this
     *  machine, where the stand-in rates.RatesStandIn serves them. */
    var ratesUrl = "http://127.0.0.1:8082/"
    /** Setting: the price table that source 3 reads, on the same stand-in by default. */
    var officialRatesUrl = "http://127.0.0.1:8082/official"
    /** Setting: the page the default source's scraper (web.CipherHelper) reads, on the same stand-in by default. */
    var defaultRatesUrl = "http://127.0.0.1:8082/rates"
    /** Setting: the periodic table picture of the directory's first row, on the same stand-in by default. */
    var tableImageUrl = "http://127.0.0.1:8082/mendeleevtable.jpg"
    /** The price pages of sources 1 and 2, one per metal in the card's order. */
    val CITIES get() = arrayListOf("gold", "silver", "platinum", "palladium").mapTo(ArrayList()) { ratesUrl + it }
}
