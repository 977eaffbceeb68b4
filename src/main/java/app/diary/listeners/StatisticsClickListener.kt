/*
 * Handles the statistics screen buttons. Kind 0 goes back, kind 1 opens a date picker for the
 * start date, and any other kind opens one for the end date, each registering the matching
 * listener from the fragment.
 */
package app.diary.listeners

import android.app.DatePickerDialog
import android.view.View
import androidx.navigation.fragment.findNavController
import ru.renvivia.jewelercalculator.fragments.diary_fragments.StatisticsFragment

internal class StatisticsClickListener(private val fragment: StatisticsFragment, private val kind: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                fragment.findNavController().popBackStack()
            }

            1 -> {
                with(fragment) {
                    // The fragment's month is one-based while DatePickerDialog expects zero-based,
                    // so a stored month of 1 opens on the first month.
                    DatePickerDialog(requireContext(), startDateListener, year, month - 1, day).show()
                }
            }

            else -> {
                with(fragment) {
                    DatePickerDialog(requireContext(), endDateListener, year, month - 1, day).show()
                }
            }
        }
    }

}
