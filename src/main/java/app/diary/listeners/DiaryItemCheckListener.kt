/*
 * Turns a checkbox toggle on the diary item screen into a 0/1 flag on the fragment. Kind 0 writes
 * extraditionFlag and any other kind writes orderFlag.
 */
package app.diary.listeners

import android.widget.CompoundButton
import ru.renvivia.jewelercalculator.fragments.diary_fragments.DiaryItemFragment

internal class DiaryItemCheckListener(private val fragment: DiaryItemFragment, private val kind: Int) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        when (kind) {
            0 -> {
                // Checked becomes 1 and unchecked becomes 0, the integer form these flags are
                // saved in.
                fragment.extraditionFlag = when (isChecked) {
                    true -> 1
                    false -> 0
                }
            }
            else -> {
                fragment.orderFlag = when (isChecked) {
                    true -> 1
                    false -> 0
                }
            }
        }
    }
}
