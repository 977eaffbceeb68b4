/*
 * Handles a settings spinner's selections for SettingsFragment: mode 0 treats the position as a
 * language choice and restarts the app in that locale, while any other mode stores the position as
 * AppSettings.mode.
 */
package app.ui2

import android.content.ContextWrapper
import android.view.View
import android.widget.AdapterView
import ru.renvivia.jewelercalculator.fragments.settings_fragments.SettingsFragment
import ru.renvivia.jewelercalculator.utility.App
import settings.AppSettings

class ItemSelectListener(
    val fragment: SettingsFragment,
    val mode: Int,
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (mode) {
            0 -> {
                // Positions 0 to 5 map to fixed language codes; any other position keeps the
                // fragment's current value.
                fragment.language = when (position) {
                    0 -> "ru"
                    1 -> "uk"
                    2 -> "en"
                    3 -> "de"
                    4 -> "es"
                    5 -> "pt"
                    else -> fragment.language
                }
                // The restart runs only when the choice differs from the stored language, so a
                // selection event for the language already saved does nothing.
                if (fragment.language != AppSettings.language) {
                    AppSettings.language = fragment.language
                    com.bumptech.glide.c_2.H(fragment.requireContext())
                    (fragment.activity?.application as? App)?.restartWithLocale(
                        ContextWrapper(fragment.requireContext()),
                        AppSettings.language,
                    )
                }
            }
            else -> {
                AppSettings.mode = position
                com.bumptech.glide.c_2.H(fragment.requireContext())
            }
        }
    }

    /**
     * With nothing selected, mode 0 falls back to "ru" and restarts without comparing to the
     * stored value; other modes reset to mode 0.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {
        when (mode) {
            0 -> {
                AppSettings.language = "ru"
                com.bumptech.glide.c_2.H(fragment.requireContext())
                (fragment.activity?.application as? App)?.restartWithLocale(
                    ContextWrapper(fragment.requireContext()),
                    AppSettings.language,
                )
            }
            else -> AppSettings.mode = 0
        }
    }
}
