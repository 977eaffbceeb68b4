package ru.renvivia.jewelercalculator.shell

import android.content.Context
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import ru.renvivia.jewelercalculator.MainActivity
import ru.renvivia.jewelercalculator.R
import ru.renvivia.jewelercalculator.fragments.settings_fragments.RegistrationFragment
import ru.renvivia.jewelercalculator.shell.Shell.view
import settings.AppSettings

/**
 * Registration and log-in on the app's sign-in server, here its stand-in from stubs/
 * (Shell starts it). A log-in would unlock PRO, so the stand-in refuses every one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "ru-w400dp-h900dp")
class RegistrationTest {
    @After fun tearDown() = Shell.reset()

    private val prefs get() = RuntimeEnvironment.getApplication().getSharedPreferences("app_settings", Context.MODE_PRIVATE)

    /** The settings tab's profile row. */
    private fun open(): MainActivity {
        val a = Shell.start(R.id.settingsFragment)
        // thirdInput is the settings list; row 0 opens RegistrationFragment.
        Shell.rows(view<RecyclerView>(a, R.id.thirdInput))[0].performClick()
        assertTrue(Shell.screen(a) is RegistrationFragment)
        return a
    }

    private fun fill(a: MainActivity, login: String, password: String, register: Boolean = false) {
        view<EditText>(a, R.id.et_login).setText(login)
        view<EditText>(a, R.id.et_password).setText(password)
        // With the switch checked the form registers; unchecked, it logs in, and the button's text
        // follows the switch.
        view<SwitchCompat>(a, R.id.switch_compat).isChecked = register
    }

    private fun submitEnabled(a: MainActivity) = view<Button>(a, R.id.btn_submit).isEnabled

    /** Submits and gives the message the screen shows when the server's answer arrives. */
    private fun submit(a: MainActivity): String {
        // The toast count is taken before the click, so the wait ends only on a toast shown after
        // this submit, not on an earlier one.
        val shown = ShadowToast.shownToastCount()
        view<Button>(a, R.id.btn_submit).performClick()
        Shell.await { ShadowToast.shownToastCount() > shown }
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun submitIsEnabledOnlyWhileLoginAndPasswordPass() {
        val a = open()
        // A three-character login disables submit and four characters enable it. A five-character
        // password fails where seven pass. A login of one repeated character, or with a character
        // repeated four times running, also fails.
        fill(a, "abc", "secret1")
        assertFalse("login too short", submitEnabled(a))
        fill(a, "abcd", "secret1")
        assertTrue(submitEnabled(a))
        fill(a, "abcd", "secr1")
        assertFalse("password too short", submitEnabled(a))
        fill(a, "zzzzz", "secret1")
        assertFalse("one character throughout", submitEnabled(a))
        fill(a, "abbbbc", "secret1")
        assertFalse("a character more than 3 times running", submitEnabled(a))
    }

    @Test
    fun registeringANewLoginSucceedsAndTheSameLoginAgainIsRefused() {
        val a = open()
        fill(a, "master1", "secret1", register = true)
        assertEquals(a.getString(R.string.reg_register), view<Button>(a, R.id.btn_submit).text)
        // A successful registration shows reg_registered and turns the switch back to log-in.
        assertEquals(a.getString(R.string.reg_registered), submit(a))
        assertFalse("switched to log in", view<SwitchCompat>(a, R.id.switch_compat).isChecked)
        fill(a, "master1", "other12", register = true)
        assertEquals(a.getString(R.string.reg_login_taken), submit(a))
    }

    @Test
    fun theLogInIsRefusedAndLeavesProLocked() {
        val a = open()
        fill(a, "master1", "secret1", register = true)
        submit(a)
        fill(a, "master1", "secret1")
        // The refused log-in leaves isPurchased false, saves no userLogin and keeps the
        // registration screen open.
        assertEquals(a.getString(R.string.reg_wrong_login), submit(a))
        assertFalse(AppSettings.isPurchased)
        assertNull(prefs.getString("userLogin", null))
        assertTrue(Shell.screen(a) is RegistrationFragment)
    }

    @Test
    fun withTheServerDownTheScreenSaysSo() {
        val a = open()
        Shell.servers!!.signIn.close()
        fill(a, "master1", "secret1")
        assertEquals(a.getString(R.string.error_connection), submit(a))
        fill(a, "master1", "secret1", register = true)
        assertEquals(a.getString(R.string.error_connection), submit(a))
        assertFalse(AppSettings.isPurchased)
    }
}
