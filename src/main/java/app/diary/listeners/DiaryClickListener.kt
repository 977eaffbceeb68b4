/*
 * Routes clicks on the diary screen by an action code fixed at construction, so one listener class
 * serves every control of DiaryFragment. Each click navigates through the fragment's nav
 * controller, toggles the message panel, or passes a selection index to the fragment.
 */
package app.diary.listeners

import android.view.View
import android.widget.LinearLayout

import navigation.SecurityProviders

import ru.renvivia.jewelercalculator.R
import ru.renvivia.jewelercalculator.fragments.diary_fragments.DiaryFragment

import settings.AppSettings

class DiaryClickListener(
    val fragment: DiaryFragment,
    val action: Int
) : View.OnClickListener {
    
    override fun onClick(v: View?) {
        // Codes 2 to 4 become applySelection(action - 2). Any code outside 0 to 5, such as 6 or
        // -1, opens the filter dialog.
        when (action) {
            0 -> SecurityProviders.findNavController(fragment).popBackStack()
            1 -> {
                // binding!! throws if the fragment's binding is null, so clicks must arrive while
                // its view exists. Each click flips the panel between VISIBLE and GONE.
                if ((fragment.binding!!.messageText as LinearLayout).visibility == View.VISIBLE) {
                    (fragment.binding!!.messageText as LinearLayout).visibility = View.GONE
                } else {
                    (fragment.binding!!.messageText as LinearLayout).visibility = View.VISIBLE
                }
            }
            2 -> fragment.applySelection(0)
            3 -> fragment.applySelection(1)
            4 -> fragment.applySelection(2)
            5 -> {
                // nightMode is read at click time, so the destination follows the current setting.
                if (AppSettings.nightMode) {
                    SecurityProviders.findNavController(fragment).navigate(
                        R.id.action_diaryFragment_to_filterNightFragment,
                        null,
                        null
                    )
                } else {
                    SecurityProviders.findNavController(fragment).navigate(
                        R.id.action_diaryFragment_to_filterFragment,
                        null,
                        null
                    )
                }
            }
            else -> {
                SecurityProviders.findNavController(fragment).navigate(R.id.action_diaryFragment_to_filterDialog, null, null)
            }
        }
    }
}
