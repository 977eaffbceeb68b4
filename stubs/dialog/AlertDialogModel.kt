// Stand-in for the SDK's dialog model (not in this build): what ui.AlertDialog shows.
package dialog

data class AlertDialogModel(val text: String, val positiveButtonText: String, val negativeButtonText: String)
