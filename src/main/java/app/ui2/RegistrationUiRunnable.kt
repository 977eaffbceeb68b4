package app.ui2

import android.widget.Toast
import ru.renvivia.jewelercalculator.R
import ru.renvivia.jewelercalculator.fragments.settings_fragments.RegistrationFragment

/**
 * The registration screen's states after the server answers, run on the main looper. Log in:
 * 1 answer came (progress off), 2 no connection, 3 success (save the login, leave), 4 login or
 * password not accepted (503). Register: 5 answer came, 6 no connection, 0 login taken (503),
 * 7 registered (switch to log in).
 */
class RegistrationUiRunnable(val fragment: RegistrationFragment, val kind: Int) : Runnable {
    override fun run() {
        val b = fragment.binding ?: return
        val message = when (kind) {
            1, 5 -> { b.progressBar!!.hide(); return }
            2, 6 -> R.string.error_connection
            3 -> R.string.reg_signed_in
            4 -> R.string.reg_wrong_login
            0 -> R.string.reg_login_taken
            else -> R.string.reg_registered
        }
        Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_LONG).show()
        if (kind == 3) fragment.saveLoginAndExit()
        if (kind == 7) b.switchView!!.isChecked = false
    }
}
