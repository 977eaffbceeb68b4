/*
 * Stores a picked bound of the statistics range. Kind 0 sets start_date and any other kind sets
 * end_date, each as day.month.year text that is copied into its label. dataList is then emptied
 * and refreshStatistics is called for the new range.
 */
package app.diary.listeners

import android.app.DatePickerDialog
import android.widget.DatePicker
import ru.renvivia.jewelercalculator.fragments.diary_fragments.StatisticsFragment

internal class StatisticsDateSetListener(private val fragment: StatisticsFragment, private val kind: Int) :
    DatePickerDialog.OnDateSetListener {

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
        when (kind) {
            0 -> {
                with(fragment) {
                    // month + 1 turns the picker's zero-based month into the one-based form stored
                    // and shown, with no zero padding.
                    start_date = "$day.${month + 1}.$year"
                    binding!!.startDateText.text = "$day.${month + 1}.$year"
                    dataList.clear()
                    refreshStatistics()
                }
            }

            else -> {
                with(fragment) {
                    end_date = "$day.${month + 1}.$year"
                    binding!!.endDateText.text = "$day.${month + 1}.$year"
                    dataList.clear()
                    refreshStatistics()
                }
            }
        }
    }

}
