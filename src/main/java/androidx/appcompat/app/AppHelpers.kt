package androidx.appcompat.app

import actions.DialogActions
import ru.renvivia.jewelercalculator.MainActivity

/** The program's own helpers for the settings rows (not part of AppCompat). */
object AppHelpers {
    /** Opens the program's page in the app store. */
    fun launchFromSettings(activity: MainActivity) = DialogActions.performSecondaryAction(activity)
}
