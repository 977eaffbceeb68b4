package math

/** Rounding used by the calculators and the diary statistics. */
object MathUtils {
    /** x rounded to the nearest 1/f, e.g. f = 100.0 gives two decimals. */
    @JvmStatic
    fun round(x: Double, f: Double): Double = Math.round(x * f) / f

    /** x rounded to the nearest whole number. */
    @JvmStatic
    fun adjust(x: Double): Double = Math.round(x).toDouble()

    /** Writes a debug line of the program to the log. */
    @JvmStatic
    fun log(message: String) { android.util.Log.d("JewelerCalculator", message) }
}
