package callbacks

import android.widget.CompoundButton
import ru.renvivia.jewelercalculator.calculations.CepiActivity

/** A switch's listener; [kind] 4 is the chain screen's "+9 % mass" switch, which it stores in [target]. */
class SwitchChangeListener(val kind: Int, val target: Any) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (kind == 4) (target as CepiActivity).initialized = isChecked
    }
}
