package actions

import android.app.Activity
import android.content.Intent
import android.net.Uri

/** Actions shared by the review and feedback dialogs. */
object DialogActions {
    /** Opens the program's page in the store, where a review can be written. */
    fun performSecondaryAction(activity: Activity) {
        activity.startActivity(Intent(Intent.ACTION_VIEW,
            Uri.parse("https://play.google.com/store/apps/details?id=com.example.jewelercalculator")))
    }
}
