// Stand-in for the SDK's alert dialog (not in this build): an AppCompat alert with the model's
// text and two buttons, reporting clicks and dismissal to the attached listener.
package ru.evtatia.sdk.auth.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import dialog.AlertDialogListener
import dialog.AlertDialogModel

class AlertDialog : DialogFragment() {
    private var listener: AlertDialogListener? = null

    fun attachListener(listener: AlertDialogListener) {
        this.listener = listener
    }

    fun show(manager: FragmentManager) {
        if (!isAdded) show(manager, TAG)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        return androidx.appcompat.app.AlertDialog.Builder(requireContext())
            .setMessage(args.getString("text"))
            .setPositiveButton(args.getString("positive")) { _, _ -> listener?.onPositiveClick() }
            .setNegativeButton(args.getString("negative")) { _, _ -> listener?.onNegativeClick() }
            .create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismiss()
    }

    companion object {
        private const val TAG = "AlertDialog"

        /** A dialog the manager restored (after recreation) is reused. */
        fun create(manager: FragmentManager, model: AlertDialogModel): AlertDialog =
            manager.findFragmentByTag(TAG) as? AlertDialog ?: AlertDialog().apply {
                arguments = bundleOf(
                    "text" to model.text,
                    "positive" to model.positiveButtonText,
                    "negative" to model.negativeButtonText
                )
            }
    }
}
