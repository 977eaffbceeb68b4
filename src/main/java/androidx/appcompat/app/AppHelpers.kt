package androidx.appcompat.app

import android.content.Intent
import android.net.Uri
import ru.renvivia.jewelercalculator.MainActivity

/** The program's own helpers for the settings rows (not part of AppCompat). */
object AppHelpers {
    /** Opens the program's page in the app store. */
    fun launchFromSettings(activity: MainActivity) {
        activity.startActivity(Intent(Intent.ACTION_VIEW,
            Uri.parse("market://details?id=" + activity.packageName)))
    }
}
