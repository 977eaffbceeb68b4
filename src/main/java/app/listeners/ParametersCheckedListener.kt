/*
 * Reacts to radio button changes on the parameters screen. The action code picks one of two radio
 * groups. For group 0 the position of the checked button is stored in savedGoldIndex and decides
 * which adapter the spinner shows. For any other code the position is stored in savedSilverIndex
 * and chooses the illustration. ParametersClickListener reads that same savedSilverIndex to pick
 * its formula and help image.
 */
package app.listeners

import android.view.View
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.Spinner
import app.ui.binding.ContentBinding
import ru.renvivia.jewelercalculator.R
import ru.renvivia.jewelercalculator.calculations.ParametersActivity

class ParametersCheckedListener(
    private val activity: ParametersActivity,
    private val binding: ContentBinding,
    private val action: Int
) : RadioGroup.OnCheckedChangeListener {

    companion object {
        private const val GOLD_OR_SILVER = 0
    }

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        when (action) {
            GOLD_OR_SILVER -> {
                val choiceGroup = binding.choiceGroup as RadioGroup
                // The position among the group's children is stored, not the view id, so the order
                // of buttons in the layout defines the meaning of each index.
                activity.savedGoldIndex = choiceGroup.indexOfChild(
                    choiceGroup.findViewById<View>(checkedId)
                )
                (binding.spinnerView as Spinner).apply {
                    adapter = when (activity.savedGoldIndex) {
                        0 -> activity.mAdapterGold
                        else -> activity.mAdapterSilver
                    }
                    // After swapping adapters the selection is reset so it never points past the
                    // end of the new list.
                    setSelection(0)
                }
            }
            else -> {
                val listView = binding.listView as RadioGroup
                val checkedRadio = listView.findViewById<View>(checkedId)
                val index = listView.indexOfChild(checkedRadio)
                activity.savedSilverIndex = index
                (activity.binding.messageText as ImageView).setImageResource(
                    when (index) {
                        0 -> R.drawable.calculate_thin_sheets_or_foil
                        1 -> R.drawable.calculate_curved_sheets_or_foil
                        else -> R.drawable.calculate_wire
                    }
                )
            }
        }
    }
}
