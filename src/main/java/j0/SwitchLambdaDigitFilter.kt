package j0

/**
 * SwitchLambda's price role (kind 21), the one role the program uses: BillingListener sorts the
 * store's prices by the number their digits make. The multi-role original, SwitchLambda.kt
 * (kotlin-reflect, OkHttp and payments-SDK internals the program lacks), stays out of the build whole.
 */
class SwitchLambda(@JvmField val kind: Int, @JvmField val captured: Any?) : (String) -> Comparable<*>? {
    override fun invoke(p1: String): Comparable<*>? {
        val regex = captured as Regex
        // Every match of the pattern is removed before parsing; parseDouble throws
        // NumberFormatException when what remains is not a number.
        return java.lang.Double.parseDouble(regex.replace(p1, ""))
    }
}
