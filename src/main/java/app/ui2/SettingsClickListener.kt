package app.ui2

import android.view.View
import androidx.navigation.fragment.findNavController
import ru.renvivia.jewelercalculator.R
import ru.renvivia.jewelercalculator.fragments.settings_fragments.SettingsFragment

/**
 * Taps on the settings screen: 0 and 3 the toolbar back button (the fragment sets both on it, 3
 * last), 1 the PRO card (the PRO description), 2 the "about" row (DescriptionAppFragment).
 */
class SettingsClickListener(val fragment: SettingsFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            1 -> fragment.findNavController().navigate(R.id.calcFreeFragment)
            2 -> fragment.findNavController().navigate(R.id.descriptionAppFragment)
            else -> fragment.findNavController().popBackStack()
        }
    }
}
