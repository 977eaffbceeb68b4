/*
 * Handles clicks on the mixing screen. The action code is fixed for each listener: 0 goes back, 1
 * calculates, and any other value resets the form. The calculation reads a double from
 * percentInput and three integers from goldInput, silverInput and copperInput. It checks them,
 * derives two amounts from the ratio of the integer differences, and writes three lines into
 * firstResult, secondResult and thirdResult. Every read and write goes through the activity's
 * binding and string resources, so the listener keeps no state of its own.
 */
package app.listeners

import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import math.MathUtils
import utils.ToastUtils
import parsing.IntParser
import ru.renvivia.jewelercalculator.R
import ru.renvivia.jewelercalculator.calculations.MixingActivity
import text.DoubleInputReader

/**
 * One instance is attached per button, and its action value selects the branch in onClick; unknown
 * values fall through to the reset branch.
 */
class MixingClickListener(
    private val activity: MixingActivity,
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
                activity.hideKeyboards()
                val binding = activity.binding

                // Only the desired amount is read as a double; the three other fields must parse
                // as integers, and a null from either reader means the field could not be used.
                val desiredCarat = DoubleInputReader.readDouble(binding.percentInput as EditText)
                val caratSource = IntParser.parseIntOrNull((binding.goldInput as EditText).text.toString())
                val caratSource2 = IntParser.parseIntOrNull((binding.silverInput as EditText).text.toString())
                val caratRetort = IntParser.parseIntOrNull((binding.copperInput as EditText).text.toString())

                // Any unreadable field writes input_error into firstResult and shows it as a
                // toast; secondResult and thirdResult keep their previous text.
                if (desiredCarat == null || caratSource == null || caratSource2 == null || caratRetort == null) {
                    activity.getString(R.string.input_error).let {
                        (binding.firstResult as TextView).text = it
                        ToastUtils.show(activity, it)
                    }
                    return
                }

                // A zero in any field, or equal retort and second source values, gives the generic
                // error instead of a result.
                if (desiredCarat != 0.0 &&
                    caratSource != 0 &&
                    caratSource2 != 0 &&
                    caratRetort != 0 &&
                    caratRetort != caratSource2
                ) {
                    // Equal caratSource and caratRetort would make the numerator below zero, so
                    // this case is reported with its own message; the toast uses the h_ variant of
                    // the string.
                    if (caratSource == caratRetort) {
                        activity.getString(R.string.gold_separate_error).let {
                            (binding.firstResult as TextView).text = it
                            ToastUtils.show(activity, activity.getString(R.string.h_gold_separate_error))
                        }
                        return
                    }
                    // Amount to add follows from the ratio of the fineness differences
                    val gramsCaratSource = MathUtils.round(
                        (caratSource - caratRetort).toDouble() / (caratRetort - caratSource2) * desiredCarat,
                        1000.0
                    )
                    // The divisor above cannot be zero because caratRetort differs from
                    // caratSource2 here. Example: caratSource 750, caratRetort 585, caratSource2
                    // 375, desiredCarat 10 gives 165 / 210 * 10 ≈ 7.857 to add, and about 17.857
                    // in total before rounding.
                    val gramsCaratRetort = MathUtils.round(desiredCarat + gramsCaratSource, 100.0)
                    val result = listOf(
                        caratRetort,
                        gramsCaratSource,
                        gramsCaratRetort
                    )

                    // The labels are fetched once and joined with the three results, so each
                    // result view gets its number between two localized strings.
                    val temp = activity.getString(R.string.grams_of)
                    val temp1 = activity.getString(R.string.with_carat)
                    val temp2 = activity.getString(R.string.h_grams_of)
                    val temp3 = activity.getString(R.string.grams_of_text)
                    val temp4 = activity.getString(R.string.added_to_melt)
                    val temp5 = activity.getString(R.string.melt_result)

                    val tempText1 = "$temp ${result[0]} $temp1\n$temp2"
                    (binding.firstResult as TextView).text = tempText1

                    val resultText2 = "${result[1]} $temp3\n$temp4"
                    (binding.secondResult as TextView).text = resultText2

                    val resultText3 = "$temp5: ${result[2]} $temp3"
                    (binding.thirdResult as TextView).text = resultText3
                } else {
                    // Reached when any field is zero or caratRetort equals caratSource2.
                    activity.getString(R.string.error).let {
                        (binding.firstResult as TextView).text = it
                        ToastUtils.show(activity, it)
                    }
                }
            }
            else -> {
                // Reset empties all four inputs, puts each spinner back on its first entry and
                // blanks the three result views.
                activity.hideKeyboards()
                val binding = activity.binding

                (binding.goldInput as EditText).setText("")
                (binding.silverInput as EditText).setText("")
                (binding.copperInput as EditText).setText("")
                (binding.percentInput as EditText).apply {
                    setText("")
                    // Only percentInput drops focus; the other inputs are cleared but keep focus
                    // if they had it.
                    clearFocus()
                }

                (binding.goldSpinner as Spinner).setSelection(0)
                (binding.silverSpinner as Spinner).setSelection(0)
                (binding.copperSpinner as Spinner).setSelection(0)

                (binding.firstResult as TextView).text = ""
                (binding.secondResult as TextView).text = ""
                (binding.thirdResult as TextView).text = ""
            }
        }
    }
}
