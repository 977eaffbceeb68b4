/*
 * Routes clicks from several dialogs, fragments and diary rows through one listener. Each caller
 * passes its branch number and itself, and onClick casts target back to close a dialog, open the
 * store page, expand or collapse a diary row, or pop the navigation back stack. Type 6 has no
 * branch, so it does nothing, like any other unlisted number.
 */
package app.dialogs

import androidx.navigation.fragment.findNavController
import android.content.Intent
import android.net.Uri
import android.view.View
import app.diary.listeners.DiaryItemHolder
import ru.renvivia.jewelercalculator.MainActivity
import ru.renvivia.jewelercalculator.R
import ru.renvivia.jewelercalculator.dialogs.DialogScreen
import ru.renvivia.jewelercalculator.fragments.info_fragments.DirectoryItemFragment
import ru.renvivia.jewelercalculator.fragments.payments.ReferenceFragment
import ru.renvivia.jewelercalculator.fragments.settings_fragments.DescriptionAppFragment

/**
 * One listener shared by many screens. type picks the branch and fixes which class target must be,
 * so a mismatched pair throws ClassCastException on click. Any other type does nothing.
 */
class ClickDispatcher(val type: Int, val target: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> (target as ImageResourceDialogFragment).dismiss()
            1 -> (target as ImageUriDialogFragment).dismiss()
            2 -> (target as DialogScreen).dismiss()

            3 -> {
                // The store link opens through the host activity, which must be a MainActivity or
                // the cast throws; the dialog is dismissed only after startActivity returns
                // without throwing.
                val rate = target as RateAppDialogFragment
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse("https://play.google.com/store/apps/details?id=com.example.jewelercalculator")
                }
                (rate.activity as MainActivity).startActivity(intent)
                rate.dismiss()
            }

            4 -> {
                val holder = target as DiaryItemHolder
                val button = holder.deleteButton
                val details = holder.detailsLayout

                // selected records whether the details are shown. Each click flips it and swaps
                // the arrow, so a row that starts unselected with details GONE expands on the
                // first click and collapses on the second.
                if (holder.selected) {
                    details.visibility = View.GONE
                    holder.selected = false
                    button.setImageResource(R.drawable.baseline_keyboard_arrow_down_24)
                } else if (!holder.selected) {
                    details.visibility = View.VISIBLE
                    holder.selected = true
                    button.setImageResource(R.drawable.baseline_keyboard_arrow_up_24)
                }
            }

            // Types 5, 7 and 8 act as a back button, popping the navigation back stack owned by
            // the given fragment.
            5 -> (target as DirectoryItemFragment).findNavController().popBackStack()

            7 -> (target as ReferenceFragment).findNavController().popBackStack()

            8 -> (target as DescriptionAppFragment).findNavController().popBackStack()

        }
    }
}
