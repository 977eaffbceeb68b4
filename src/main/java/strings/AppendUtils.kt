package strings

/** String building helpers of the result texts. */
object AppendUtils {
    /** Appends [a], [b] and [c] in that order. */
    fun appendSegment(builder: StringBuilder, a: String, b: String, c: String) {
        builder.append(a).append(b).append(c)
    }
}
