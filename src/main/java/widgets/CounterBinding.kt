package widgets

import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton

/**
 * The ± counter included in a screen (layout counter_view): [firstButton] lowers the value,
 * [secondButton] raises it, [valueView] shows it. The kind is the counter's use (3 = the wax
 * screen's allowance in per cent); nothing reads it.
 */
class CounterBinding(
    val firstButton: AppCompatImageButton,
    val secondButton: AppCompatImageButton,
    val valueView: TextView,
    kind: Int,
)
