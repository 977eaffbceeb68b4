/*
 * Handles the buttons of VoskActivity by clickType: 0 goes back, 1 and 2 step the activity's
 * counter down or up, 3 converts an entered weight, and any other value resets the screen.
 * Conversion picks a ratio from one of two ConversionTables arrays, chosen by
 * activity.selectedIndex and indexed by the events spinner position. It multiplies the weight by
 * that ratio and adds the percentage shown on the counter. Views are reached through binding
 * fields cast to Spinner, EditText, TextView and CounterBinding, so those fields must hold those
 * types or the click throws ClassCastException.
 */
package app.listeners

import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import math.MathUtils
import ru.renvivia.jewelercalculator.R
import ru.renvivia.jewelercalculator.calculations.VoskActivity
import ru.evtatia.sdk.kassa.payments.extensions.KeyboardUtils
import tables.ConversionTables
import text.DoubleInputReader
import utils.ToastUtils
import widgets.CounterBinding

class VoskClickListener(val activity: VoskActivity, val clickType: Int) : View.OnClickListener {
    companion object {

        private const val TAKE_DEFAULT = 0
        private const val DEC_COUNT_ELEMENTS = 1
        private const val INC_COUNT_ELEMENTS = 2
        private const val CALCULATE_AREA = 3

    }
    override fun onClick(v: View?) {
        when(clickType) {
            TAKE_DEFAULT -> {
                activity.onBackPressedDispatcher.onBackPressed()
            }
            DEC_COUNT_ELEMENTS -> {
                // adjustCount gets 0 from the decrement button and 1 from the increment button;
                // the activity does the stepping itself.
                activity.adjustCount(0)
            }
            INC_COUNT_ELEMENTS -> {
                activity.adjustCount(1)
            }
            CALCULATE_AREA -> {
                with(activity.binding) {
                    val weightInput = inputView as EditText
                    KeyboardUtils.hide(weightInput)

                    // selectedIndex 0 uses primaryRatios and any other value uses secondaryRatios;
                    // the spinner position is the array index, so each array needs an entry for
                    // every spinner item.
                    val k = if(activity.selectedIndex == 0) ConversionTables.primaryRatios[(events as Spinner).selectedItemPosition.toString().toInt()] else ConversionTables.secondaryRatios[(events as Spinner).selectedItemPosition.toString().toInt()]

                    val weight = DoubleInputReader.readDouble(weightInput)
                    val percent0 = (packageName as CounterBinding).valueView.text.toString().toDouble()

                    if (weight != null) {
                        // converted weight plus the percentage from the counter
                        val percent = MathUtils.round(percent0 / 100.0, 100.0)
                        val converted = weight * k
                        // The result is the converted weight increased by that percent; with
                        // weight 10, a ratio of 1.5 and a counter of 15 it is 15 * 0.15 + 15 =
                        // 17.25.
                        val percent1 = MathUtils.round(percent * converted + converted, 100.0)

                        // Index 0 is the ratio itself and index 1 the final weight; the ratio, not
                        // the weight, goes into the long line.
                        val listWithAnswers = listOf(k, percent1)

                        val text1 = activity.getString(R.string.long_res)
                        val text2 = activity.getString(R.string.sm)
                        val text3 = activity.getString(R.string.short_res)
                        val text4 = activity.getString(R.string.gr)
                        val text5 = activity.getString(R.string.without)

                        (generatorType as TextView).text = text3
                        (appName as TextView).text = "${listWithAnswers[1].toDouble()} $text4"
                        (buildVersion as TextView).text = "$text1 ${listWithAnswers[0].toDouble()} $text2\n\n$text5"

                    } else {
                        // Old results are cleared first, then generatorType shows the error.
                        activity.clearResults()
                        (generatorType as TextView).text = activity.getString(R.string.calculation_error)
                        ToastUtils.show(activity, activity.getString(R.string.calculation_error))
                    }
                }
            }

            else -> {
                with(activity) {
                    with(binding) {
                        (events as Spinner).setSelection(0)
                        (inputView as EditText).apply {
                            setText("")
                            clearFocus()
                        }
                        // count and the counter label are both set to zero, so the stored value
                        // and the shown text agree after a reset.
                        count = 0
                        (packageName as CounterBinding).valueView.text = "0"
                        clearResults()
                    }
                }
            }
        }
    }
}
