/*
 * Handles the three controls of ThreeButtonDialogFragment by actionId: 0 opens the store page
 * through the host MainActivity, 1 runs performSecondaryAction, and any other value only closes.
 * Every branch ends by dismissing the dialog.
 */
package app.dialogs

import actions.DialogActions
import android.content.Intent
import android.net.Uri
import android.view.View
import ru.renvivia.jewelercalculator.MainActivity

class RateDialogClickListener(
    val dialog: ThreeButtonDialogFragment,
    val actionId: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionId) {
            0 -> {
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse("https://play.google.com/store/apps/details?id=com.example.jewelercalculator")
                }
                (dialog.activity as MainActivity).startActivity(intent)
                dialog.dismiss()
            }

            1 -> {
                // The fragment's context is cast to MainActivity, so a dialog hosted by another
                // activity throws ClassCastException here.
                DialogActions.performSecondaryAction((dialog.context) as MainActivity)
                dialog.dismiss()
            }
            else -> { dialog.dismiss() }
        }
    }
}
