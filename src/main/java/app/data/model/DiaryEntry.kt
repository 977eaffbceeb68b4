package app.data.model

/** One row of a list: a diary entry, a home-grid button, a directory or settings row. */
class DiaryEntry {
    var id: Int? = null
    var title: String? = null
    var iconResId: Int? = null

    // A diary entry: one row of JCalNotesTable, each field named after its column.
    /** Photo URI text; 10 characters or fewer means no photo. */
    var image: String? = null
    /** Order date and extradition (issue) date, "d.M.yyyy". */
    var dataZak: String? = null
    var dataVid: String? = null
    var category: Int? = null
    /** The note text, shown as the row's title. */
    var name: String? = null
    /** The client's name. */
    var body: String? = null
    /** 1 while a reminder is due on dataVid. */
    var notificat: Int? = null
    /** 1 when the order is accepted. */
    var resultOrder: Int? = null
    /** Index of the metal in typeArray. */
    var catMetall: Int? = null
    var companyMetall: Double? = null
    var clientMetall: Double? = null
    var paymentClient: Double? = null
}
