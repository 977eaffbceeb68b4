package ru.renvivia.jewelercalculator.utility

/** Small value checks used by the calculator listeners. */
object Checks {
    /** [value] kept within [min]..[max]. */
    @JvmStatic
    fun clamp(value: Float, min: Float, max: Float): Float = Math.max(min, Math.min(value, max))
}
