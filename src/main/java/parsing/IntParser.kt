/*
 * Trims text and parses an Int: " 42 " gives 42, "4.2" null.
 */
package parsing

object IntParser {
    @JvmStatic
    fun parseIntOrNull(text: String): Int? = text.trim().toIntOrNull()
}
