package utils.lists

/** Array to list helpers of the calculators. */
object ListUtils {
    fun <T> toArrayList(items: Array<out T>): ArrayList<T> = arrayListOf(*items)

    fun <T> toList(items: Array<out T>): List<T> = items.toList()
}
