/*
 * Handles the parameters screen buttons by action code: back, help, calculate, and reset for any
 * other code. Help and calculate both branch on activity.savedSilverIndex, which
 * ParametersCheckedListener sets from the radio group. So the shape chosen there decides both the
 * image shown in the dialog and the formula used. Calculate reads four doubles, rejects blanks and
 * zeros, and writes the rounded weight into titleText.
 */
package app.listeners

import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import dialogs.DialogHelper
import math.MathUtils
import utils.ToastUtils
import ru.renvivia.jewelercalculator.R
import ru.renvivia.jewelercalculator.calculations.ParametersActivity
import text.DoubleInputReader

/**
 * Holds no state besides the activity and the action code given at construction.
 */
class ParametersClickListener(
    private val activity: ParametersActivity,
    private val action: Int
) : View.OnClickListener {

    companion object {
        private const val ACTION_BACK = 0
        private const val ACTION_HELP = 1
        private const val ACTION_CALCULATE = 2
    }

    override fun onClick(v: View) {
        when (action) {
            ACTION_BACK -> {
                activity.onBackPressedDispatcher.onBackPressed()
            }

            ACTION_HELP -> {
                // Only indexes 0, 1 and 2 open a dialog; any other value makes the help button do
                // nothing.
                when (activity.savedSilverIndex) {
                    0 -> DialogHelper.show(
                        R.drawable.calculate_thin_sheets_or_foil,
                        activity.supportFragmentManager
                    )
                    1 -> DialogHelper.show(
                        R.drawable.calculate_curved_sheets_or_foil,
                        activity.supportFragmentManager
                    )
                    2 -> DialogHelper.show(
                        R.drawable.calculate_wire,
                        activity.supportFragmentManager
                    )
                }
            }

            ACTION_CALCULATE -> {
                activity.setupNumberInputs()
                val binding = activity.binding
                // Any unreadable field stops the calculation with input_error both in titleText
                // and as a toast.
                val thickness = DoubleInputReader.readDouble(binding.firstOption as EditText)
                val height = DoubleInputReader.readDouble(binding.primaryInput as EditText)
                val length = DoubleInputReader.readDouble(binding.thirdInput as EditText)
                val density = DoubleInputReader.readDouble(binding.secondOption as EditText)

                if (thickness == null || height == null || length == null || density == null) {
                    val message = activity.getString(R.string.input_error)
                    (binding.titleText as TextView).text = message
                    ToastUtils.show(activity, activity.getString(R.string.input_error))
                    return
                }

                // A zero in any of the four fields is treated as an error rather than giving a
                // zero weight.
                if (thickness != 0.0 && height != 0.0 && density != 0.0 && length != 0.0) {
                    // Each branch multiplies a cross-section by length and thickness and divides
                    // by 1000. Example for index 0: height 10, density 20, length 30, thickness
                    // 0.5 gives 3000 / 1000 = 3.0.
                    val C = when (activity.savedSilverIndex) {
                        0 -> {
                            MathUtils.round(height * density * length * thickness / 1000.0, 100.0)
                        }
                        1 -> {
                            // 3.1416 approximates π. With the same inputs this gives 5 * 3.1416 *
                            // 10 * 30 * 0.5 / 1000 ≈ 2.356.
                            MathUtils.round(
                                height / 2.0 * 3.1416 * (density / 2.0) * length * thickness / 1000.0,
                                100.0
                            )
                        }
                        else -> {
                            // 12.5664 is 4π, and the half-values and the division by 3 follow from
                            // that. Every index other than 0 and 1 lands here.
                            MathUtils.round(
                                height / 2.0 * 12.5664 * (density / 2.0) * (length / 2.0) / 3 * thickness / 1000.0,
                                100.0
                            )
                        }
                    }

                    // The result heading, a blank line, the weight and the grams label all share
                    // the single titleText view.
                    val message = "${activity.getString(R.string.result)}\n\n$C " +
                            activity.getString(R.string.grams_of_text)

                    (binding.titleText as TextView).text = message
                } else {
                    val message = activity.getString(R.string.error)
                    ToastUtils.show(activity, message)
                    (binding.titleText as TextView).text = activity.getString(R.string.error)
                }
            }

            else -> {
                // Reset clears primaryInput, secondOption and thirdInput, returns the spinner to
                // its first entry and blanks titleText.
                activity.setupNumberInputs()
                val binding = activity.binding

                (binding.spinnerView as Spinner).setSelection(0)
                (binding.primaryInput as EditText).apply { setText(""); clearFocus() }
                (binding.secondOption as EditText).apply { setText(""); clearFocus() }
                (binding.thirdInput as EditText).apply { setText(""); clearFocus() }

                (binding.titleText as TextView).text = ""
            }
        }
    }
}
