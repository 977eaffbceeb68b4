package ui

import android.content.Context
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import ru.renvivia.jewelercalculator.R

object DialogHelper {
    /** Colours of the bottom navigation: the selected tab stands out from the others. */
    fun navigationColors(context: Context): ColorStateList = ColorStateList(
        arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
        intArrayOf(ContextCompat.getColor(context, R.color.nav_checked),
            ContextCompat.getColor(context, R.color.nav_unchecked))
    )
}
