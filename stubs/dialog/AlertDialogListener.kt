// Stand-in for the SDK's dialog listener (not in this build): ui.AlertDialog's callbacks.
package dialog

interface AlertDialogListener {
    fun onPositiveClick()
    fun onNegativeClick()
    fun onDismiss()
}
