/*
 * Reacts to radio-group changes for two screens picked by mode: mode 0 casts target to
 * SettingsFragment and applies a theme, any other mode casts it to AlloyActivity and switches
 * between one-part and two-part input layouts. Both branches use the checked button's child index
 * rather than its id, and a target of the wrong type fails with ClassCastException.
 */
package app.ui2

import android.view.View
import android.widget.RadioGroup
import ru.renvivia.jewelercalculator.MainActivity
import ru.renvivia.jewelercalculator.calculations.AlloyActivity
import ru.renvivia.jewelercalculator.fragments.settings_fragments.SettingsFragment
import ru.renvivia.jewelercalculator.utility.App
import settings.AppSettings

class RadioChangeListener(
    val mode: Int,
    val target: Any,
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (mode) {
            0 -> {
                val fragment = target as SettingsFragment
                val selectedRadioButton =
                    (fragment.binding!!.choiceGroup as RadioGroup).findViewById<View>(checkedId)
                // The stored theme index is the checked button's position among choiceGroup's
                // children, not its view id. It is saved before applyTheme and recreate run.
                AppSettings.theme =
                    (fragment.binding!!.choiceGroup as RadioGroup).indexOfChild(selectedRadioButton)
                // Runs after the index is stored and before the activity is recreated.
                fragment.updateThemeSelection()
                com.bumptech.glide.c_2.H(fragment.requireContext())
                (fragment.activity as MainActivity).apply {
                    // The application is required to be App
                    application as App
                    // The theme is applied first, then recreate rebuilds the activity.
                    App.applyTheme(this)
                    recreate()
                }
                // After the activity is asked to recreate, the settings screen is popped off the
                // back stack.
                fragment.requireActivity().supportFragmentManager.popBackStack()
            }
            else -> {
                val activity = target as AlloyActivity
                val optionGroup = activity.binding.optionGroup
                // Index 0 selects one-part mode and index 1 two-part mode; any other index leaves
                // the state unchanged.
                when (optionGroup.indexOfChild(optionGroup.findViewById<View>(checkedId))) {
                    0 -> {
                        // Hides the ninth and tenth rows and empties eight inputs.
                        activity.twoPartMode = false
                        activity.binding.tenthRow.visibility = View.GONE
                        activity.binding.fourteenthInput.setText("")
                        activity.binding.ninthRow.visibility = View.GONE
                        activity.binding.fourthInput.setText("")
                        activity.binding.secondInput.setText("")
                        activity.binding.eighthInput.setText("")
                        activity.binding.sixteenthInput.setText("")
                        activity.binding.sixthInput.setText("")
                        activity.binding.tenthInput.setText("")
                        activity.binding.twelfthInput.setText("")
                    }
                    1 -> {
                        // Two-part mode only reveals the two rows; their inputs keep whatever text
                        // they had, which is empty after an earlier switch to one-part.
                        activity.twoPartMode = true
                        activity.binding.ninthRow.visibility = View.VISIBLE
                        activity.binding.tenthRow.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
