package text

import android.widget.EditText

object DoubleInputReader {
    /** The field's number, with a decimal comma taken as a point; null when it is not a number. */
    @JvmStatic
    fun readDouble(editText: EditText): Double? =
        editText.text.toString().trim().replace(',', '.').toDoubleOrNull()

    // Result text pieces of the ligature screen (numbers in Double.toString form).
    fun labelWithValue(label: String, separator: String, value: Double, after: Char): String = label + separator + value + after

    fun joinLines(first: String, second: String, third: String): String = first + second + third

    fun startComposition(a: String, b: String, c: String, d: String): StringBuilder = StringBuilder(a).append(b).append(c).append(d)

    fun appendValue(builder: StringBuilder, value: Double, after: Char, unit: String) {
        builder.append(value).append(after).append(unit)
    }

    fun appendPercentEntry(value: Number, builder: StringBuilder, after: Char, unit: String, suffix: String) {
        builder.append(value.toDouble()).append(after).append(unit).append(suffix)
    }
}
