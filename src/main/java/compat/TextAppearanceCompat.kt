package compat

import android.widget.TextView
import ru.renvivia.jewelercalculator.R

/** Text appearances applied from code (API 23+). */
object TextAppearanceCompat {
    /** The style of the ring size shown inside SizeRing's circle. */
    @JvmStatic
    fun setSizeTextAppearance(view: TextView) = view.setTextAppearance(R.style.size_text)
}
