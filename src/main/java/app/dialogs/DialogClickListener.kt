/*
 * Handles the two buttons of TwoButtonDialogFragment: action 0 passes the host activity to a_2.t
 * and does not dismiss here, while any other action runs performSecondaryAction and then dismisses
 * the dialog.
 */
package app.dialogs

import actions.DialogActions
import android.view.View
import androidx.appcompat.app.a_2

class DialogClickListener(
    val dialog: TwoButtonDialogFragment,
    val actionId: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionId) {
            0 -> a_2.t(dialog.requireActivity())
            else -> {
                DialogActions.performSecondaryAction(dialog.requireActivity())
                dialog.dismiss()
            }
        }
    }
}
