package listeners

import android.widget.CompoundButton
import ru.renvivia.jewelercalculator.R
import ru.renvivia.jewelercalculator.fragments.settings_fragments.RegistrationFragment

/** kind 1: the registration screen's switch between registering (checked) and logging in; the submit button says which. */
class SwitchChangeListener(val kind: Int, val fragment: RegistrationFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        fragment.binding?.submitButton?.setText(if (isChecked) R.string.reg_register else R.string.reg_sign_in)
    }
}
