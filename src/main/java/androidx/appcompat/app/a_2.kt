package androidx.appcompat.app

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.flow2.LocaleContext
import prefs.AlgorithmFamily
import ru.renvivia.jewelercalculator.R
import settings.AppSettings

/** The program's own settings loader and feedback action (not part of AppCompat). */
object a_2 {
    /** Loads the saved theme, language, mode and user from the preferences "app_settings". */
    @JvmStatic
    fun R(context: Context) {
        val prefs = AlgorithmFamily(context)
        AppSettings.theme = prefs.theme()
        AppSettings.nightMode = AppSettings.theme == 1
        AppSettings.language = prefs.language()
        AppSettings.mode = prefs.mode()
        AppSettings.userName = prefs.preferences!!.getString("userLogin", "") ?: ""
        AppSettings.storedValue = AppSettings.language
        // A saved language is the default from the app's start: MainActivity.attachBaseContext applies it.
        if (prefs.preferences!!.contains("language")) LocaleContext.applyLocale(context, AppSettings.language)
    }

    /** Opens a mail app to write feedback about the program. */
    @JvmStatic
    fun t(activity: Activity) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name))
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.app_name)))
    }
}
