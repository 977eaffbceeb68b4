package app.pricing

/** The PRO products: titles of the payment options, the chosen one and the Play prices. */
object ProductCatalog {
    /** The options' titles: the formatted Play prices of the PRO products, sorted (BillingListener); empty until loaded, then the screens show defaultTitles. */
    val titles = ArrayList<String>()
    val defaultTitles = listOf("PRO", "PRO Silver", "PRO Gold", "PRO Premium")
    /** Position of the option the user tapped in the payment options list. */
    var selectedOption = 0
    var catalogVersion = 0
}
