/*
 * Drives OpenSbolActivity from launch to result. The intent from createIntent starts it, and its
 * first screen is a dialog fragment. The dialog's OK button stores a preference and launches the
 * other app. A later intent carrying a deeplink ends the activity with RESULT_OK and that link as
 * result data.
 */
package ru.evtatia.sdk.auth.openSbol

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.evtatia.sdk.auth.account.socialAccount.model.SberOauthCodeParameters
import ru.evtatia.sdk.auth.openSbol.prefs.OpenSbolPrefsImpl
import ru.evtatia.sdk.auth.ui.AlertDialog
import ru.renvivia.jewelercalculator.R

@RunWith(RobolectricTestRunner::class)
class OpenSbolActivityTest {
    @Test
    fun startsShowsTheSberDialogAndFinishesWithTheDeeplink() {
        val context = RuntimeEnvironment.getApplication()
        val intent = OpenSbolActivity.createIntent(context, SberOauthCodeParameters(), "app://return", null)
        val controller = Robolectric.buildActivity(OpenSbolActivity::class.java, intent).setup()
        val activity = controller.get()
        // Runs the posted main-thread work, so the fragment transaction commits and the dialog is
        // shown before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()

        // The fragment is found by its tag AlertDialog. Its dialog is the AppCompat one, whose
        // buttons and message view are read below.
        val dialog = (activity.supportFragmentManager.findFragmentByTag("AlertDialog") as AlertDialog).dialog
                as androidx.appcompat.app.AlertDialog
        assertTrue(dialog.isShowing)
        val message = dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
        assertEquals(context.getString(R.string.auth_loading_sber_dialog_title), message)

        // OK opens Sber (a stand-in launch) and remembers to skip the dialog next time
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(OpenSbolPrefsImpl.getOpenSbolPrefs(context).shouldSkipDialog)

        val link = Uri.parse("app://return?code=1")
        // newIntent delivers the link as a new intent to the running activity. The activity
        // finishes within that call, so no idle is needed before the checks.
        controller.newIntent(Intent().setData(link))
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(link, shadowOf(activity).resultIntent.data)
    }
}
