/*
 * Writes a date chosen in a DatePickerDialog into the diary item toolbar. Index 0 fills the order
 * date text and any other index fills the extradition date text.
 */
package app.diary.listeners

import android.app.DatePickerDialog
import android.widget.DatePicker
import ru.renvivia.jewelercalculator.fragments.diary_fragments.DiaryItemFragment

internal class DiaryItemDateSetListener(private val fragment: DiaryItemFragment, private val index: Int) :
    DatePickerDialog.OnDateSetListener {

    override fun onDateSet(picker: DatePicker?, y: Int, m: Int, d: Int) {
        when (index) {
            0 -> {
                // The picker's month is zero-based, so m = 2 is shown as 3, and nothing is
                // zero-padded. For example, d = 5, m = 2 gives "5.3." followed by the year.
                fragment.binding!!.toolbarBinding.orderDateText.text = "$d.${m + 1}.$y"
            }

            else -> {
                fragment.binding!!.toolbarBinding.extraditionDateText.text = "$d.${m + 1}.$y"
            }
        }
    }

}
