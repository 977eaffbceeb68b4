package app.ui2

import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.Fragment
import ru.renvivia.jewelercalculator.fragments.diary_fragments.DiaryFragment
import ru.renvivia.jewelercalculator.fragments.settings_fragments.RegistrationFragment

/** Watches a text field; kind 2 is the diary's search, which lists the entries whose name contains the text; kinds 0 (login)
 * and 1 (password) enable the registration screen's submit button only while both fields pass [passes]. */
class FilterTextWatcher(val fragment: Fragment, val kind: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (kind) {
            0, 1 -> {
                val reg = fragment as RegistrationFragment
                val b = reg.binding ?: return
                if (passes(reg, b.loginField!!.text, 0) && passes(reg, b.passwordField!!.text, 1)) reg.enableSubmitButton()
                else reg.disableSubmitButton()
            }
            2 -> {
                val diary = fragment as DiaryFragment
                val query = s?.toString().orEmpty()
                val adapter = diary.adapter ?: return
                adapter.items = diary.diaryEntries.filter { it.name.orEmpty().contains(query, ignoreCase = true) }
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {}

    /** Login 4 to 20 characters, password 6 to 20; neither one character throughout nor one character more than 3 times running. */
    private fun passes(reg: RegistrationFragment, text: CharSequence, field: Int): Boolean {
        reg.minLength = if (field == 0) 4 else 6
        reg.maxLength = 20
        reg.repeatLimit = 3
        return text.length in reg.minLength..reg.maxLength && RegistrationFragment.isNotUniform(text.toString()) &&
            !Regex("(.)\\1{${reg.repeatLimit}}").containsMatchIn(text)
    }
}
