package text

import android.widget.EditText

/** The field's number, or null when it is not one (as [DoubleInputReader.readDouble]). */
fun EditText.readDouble(): Double? = DoubleInputReader.readDouble(this)
