/*
 * Handles the solder screen buttons: back, calculate, and reset for any other action code.
 * Calculate takes the spinner position as a solder key and the weight from the text field. With
 * selectedMode 0 it looks the key up in goldSolders. Otherwise positions 0 to 12 go to
 * silverSolders and 13 or 14 to platinumSolders. Each lookup is passed with the weight to the
 * activity's helper, and the result is shown by the matching activity method.
 */
package app.listeners

import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import utils.ToastUtils
import parsing.IntParser
import ru.renvivia.jewelercalculator.R
import ru.renvivia.jewelercalculator.calculations.PripoyActivity
import ru.evtatia.sdk.kassa.payments.extensions.KeyboardUtils
import text.DoubleInputReader

/**
 * Keeps no state of its own; the mode, the solder tables and the helper all live on the activity.
 */
class PripoyClickListener(
    private val activity: PripoyActivity,
    private val action: Int
) : View.OnClickListener {

    companion object {
        private const val ACTION_BACK = 0
        private const val ACTION_CALCULATE = 1
    }

    override fun onClick(v: View) {
        when (action) {
            ACTION_BACK -> activity.onBackPressedDispatcher.onBackPressed()
            ACTION_CALCULATE -> {
                val binding = activity.binding
                val weightEditText = binding.editTextWeightPripoy as EditText
                val solderSpinner = binding.solderSpinner as Spinner

                KeyboardUtils.hide(weightEditText)

                // The position is turned into a string and parsed back. Spinner reports -1 when
                // nothing is selected, and that value passes the null check.
                val solderId = IntParser.parseIntOrNull(solderSpinner.selectedItemPosition.toString())
                val weight = DoubleInputReader.readDouble(weightEditText)

                // An unreadable weight only shows a toast; the old result stays on screen.
                if (weight == null || solderId == null) {
                    val errorMessage = activity.getString(R.string.input_error)
                    ToastUtils.show(activity, errorMessage)
                } else {
                    // In mode 0 every spinner position is a key into goldSolders, with no range
                    // check before the lookup.
                    if (activity.selectedMode == 0) {
                        try {
                            // A missing entry is turned into IllegalArgumentException so it shares
                            // the catch below. The catch also takes that exception if the helper
                            // or the display call throws it.
                            val solder = activity.goldSolders.get(solderId)
                                ?: throw IllegalArgumentException("Invalid solder index: $solderId")

                            activity.showMediumSolderResult(
                                activity.helper.calculateMediumSolder(weight, solder)
                            )
                        } catch (e: IllegalArgumentException) {
                            val errorMessage = activity.getString(R.string.check_entered_values)
                            ToastUtils.show(activity, errorMessage)
                        }
                    } else {
                        when {
                            // The same spinner position serves as the key into each table, so
                            // silverSolders must hold keys 0 to 12 and platinumSolders keys 13 and
                            // 14.
                            solderId in 0..12 -> {
                                try {
                                    val solder = activity.silverSolders.get(solderId)
                                        ?: throw IllegalArgumentException("Invalid solder index: $solderId")

                                    activity.showFullSolderResult(
                                        activity.helper.calculateFullSolder(weight, solder)
                                    )
                                } catch (e: IllegalArgumentException) {
                                    val errorMessage = activity.getString(R.string.check_entered_values)
                                    ToastUtils.show(activity, errorMessage)
                                }
                            }

                            // Positions outside 0 to 14, such as -1, match no branch, and the
                            // click then shows nothing at all.
                            solderId == 13 || solderId == 14 -> {
                                try {
                                    val solder = activity.platinumSolders.get(solderId)
                                        ?: throw IllegalArgumentException("Invalid solder index: $solderId")

                                    activity.showShortSolderResult(
                                        activity.helper.calculateShortSolder(weight, solder)
                                    )
                                } catch (e: IllegalArgumentException) {
                                    val errorMessage = activity.getString(R.string.check_entered_values)
                                    ToastUtils.show(activity, errorMessage)
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                // Reset empties the weight field, returns the spinner to its first entry and
                // blanks resultText.
                with(activity.binding) {
                    (editTextWeightPripoy as EditText).apply {
                        setText("")
                        clearFocus()
                    }
                    (solderSpinner as Spinner).setSelection(0)
                    (resultText as TextView).text = ""
                }
            }
        }
    }
}
