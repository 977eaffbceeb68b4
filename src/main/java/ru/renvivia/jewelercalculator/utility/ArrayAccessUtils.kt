package ru.renvivia.jewelercalculator.utility

/** Index reads that give null instead of throwing. */
object ArrayAccessUtils {
    /** The element at [index], or null when the index is outside [list]. */
    @JvmStatic
    fun <T> getOrNull(list: List<T>, index: Int): T? = list.getOrNull(index)
}
