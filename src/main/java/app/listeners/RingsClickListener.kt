/*
 * Handles every button on the ring screen, choosing the action from the clickType passed at
 * construction rather than from the clicked view: 0 goes back, 1 computes, 2 resets the form, and
 * any other value opens SizeRingActivity. The compute path hides the keyboard for each field,
 * reads the fields through DoubleInputReader and validates them. It then derives ring length,
 * weight and cost, each value feeding the next, and writes all three into resultText. All state
 * lives in activity.binding, and the listener keeps none of its own, so each button needs its own
 * instance with its own clickType.
 */
package app.listeners

import android.content.Intent
import android.view.View
import dialogs.DialogHelper
import math.MathUtils
import ru.renvivia.jewelercalculator.R
import ru.renvivia.jewelercalculator.calculations.RingsActivity
import ru.renvivia.jewelercalculator.calculations.SizeRingActivity
import ru.evtatia.sdk.kassa.payments.extensions.KeyboardUtils
import text.DoubleInputReader
import utils.ToastUtils

/**
 * clickType is fixed for each instance and decides the whole behaviour; the view passed to onClick
 * is never looked at.
 */
class RingsClickListener(val activity: RingsActivity, val clickType: Int) : View.OnClickListener {
    companion object {

        /**
         * Values of clickType; anything outside 0 to 2 falls through to the else branch at the
         * end.
         */
        private const val TAKE_DEFAULT = 0
        private const val CALCULATE_AREA = 1
        private const val REFRESH = 2

    }
    override fun onClick(v: View?) {
        when(clickType) {
            TAKE_DEFAULT -> {
                // Going through the dispatcher means any back callbacks the activity registered
                // run, as they would for the system back key.
                activity.onBackPressedDispatcher.onBackPressed()
            }
            CALCULATE_AREA -> {
                with(activity.binding) {
                    val valueVNRings = editTextVNDiametrRings
                    KeyboardUtils.hide(valueVNRings)
                    val valueShirinaRings = editTextShirinaRings
                    KeyboardUtils.hide(valueShirinaRings)
                    val valueTolshinaRings = editTextTolshinaRings
                    KeyboardUtils.hide(valueTolshinaRings)
                    val valuePriceRings = editTextPriceRings
                    KeyboardUtils.hide(valuePriceRings)
                    val valuePlotnostRings = editTextPlotnostRings
                    KeyboardUtils.hide(valuePlotnostRings)
                    // The spinner position selects one of the section formulas below; only
                    // positions 0 to 3 are handled.
                    val sectionSelected = sectionSpinner.selectedItemPosition
                    // Price alone may be missing: unreadable input becomes 0.0, so the weight is
                    // still shown and the cost comes out as 0.
                    val price = DoubleInputReader.readDouble(editTextPriceRings) ?: 0.0
                    val innerDiameter = DoubleInputReader.readDouble(editTextVNDiametrRings)
                    val width = DoubleInputReader.readDouble(editTextShirinaRings)
                    val thickness = DoubleInputReader.readDouble(editTextTolshinaRings)
                    val density = DoubleInputReader.readDouble(editTextPlotnostRings)
                    // A null from any of the four dimension fields leads to the generic length
                    // error at the end; negative values pass all these checks.
                    if (innerDiameter != null && width != null && thickness != null && density != null) {
                        // Density is checked before the dimensions, so if several fields are zero
                        // only the density message appears.
                        if (density == 0.0) {
                            ToastUtils.show(activity, activity.getString(R.string.calculation_density_error))
                            resultText.text = activity.getString(R.string.calculation_density_error)
                        } else {
                            // Zero checks run in the order diameter, width, thickness and report
                            // only the first one that fails; resultText gets a specific message
                            // while the toast is always the generic length_error.
                            if (innerDiameter == 0.0) activity.run {
                                resultText.text = getString(R.string.diametr_error)
                                ToastUtils.show(this, getString(R.string.length_error))
                            }
                            else if (width == 0.0) activity.run {
                                resultText.text = getString(R.string.width_error)
                                ToastUtils.show(this, getString(R.string.length_error))
                            }
                            else if (thickness == 0.0) activity.run {
                                resultText.text = getString(R.string.length_thickness)
                                ToastUtils.show(this, getString(R.string.length_error))
                            } else {
                                // Circumference at the mean diameter, inner diameter plus
                                // thickness: with thickness 1.5 and diameter 17 it is (3 + 34) / 2
                                // * π = 18.5π ≈ 58.119 mm.
                                val perimeter = (thickness * 2 + innerDiameter + innerDiameter) / 2 * Math.PI
                                val result1 = MathUtils.round(perimeter, 1_000.0)
                                // Weight is cross-section times length times density divided by
                                // 1000; section 0 divides by 3000, which folds in a factor of 1/3.
                                // For section 1 with width 3, thickness 1.5, density 10 and the
                                // 58.119 length, this gives 3 * 1.5 * 58.119 / 1000 * 10 ≈ 2.615.
                                // Section 2 takes half of that rectangle.
                                val result2 = when (sectionSelected) {
                                    0 -> MathUtils.round((thickness * 0.32 + thickness * 2) * width * result1 / 3_000 * density, 100.0)
                                    1 -> MathUtils.round(width * thickness * result1 / 1_000 * density, 100.0)
                                    2 -> MathUtils.round(width * 0.5 * thickness * result1 * density / 1_000, 100.0)
                                    3 -> MathUtils.round(Math.PI * width * width / 4 * result1 * density / 1_000, 100.0)//круг
                                    else -> throw IllegalArgumentException("Invalid section value: $sectionSelected")
                                }
                                // Cost is computed from the rounded weight, so it equals price
                                // times the grams that are displayed.
                                val result3 = MathUtils.round(price * result2, 100.0)
                                // The list holds length, weight and cost in that order, and the
                                // text below reads it by those indices.
                                val listWithAnswers = listOf(result1, result2, result3)
                                val text1 = activity.getString(R.string.parity)
                                val text2 = activity.getString(R.string.mm)
                                val text3 = activity.getString(R.string.weight)
                                val text4 = activity.getString(R.string.gr)
                                val text5 = activity.getString(R.string.cost)
                                val text6 = activity.getString(R.string.rub)
                                val text = StringBuilder().apply {
                                    append("$text1 ")
                                    append("${listWithAnswers[0].toDouble()} $text2")
                                    append("\n\n")
                                    append("$text3 ")
                                    append("${listWithAnswers[1].toDouble()} $text4")
                                    append("\n\n\n")
                                    append("$text5 ")
                                    append("${listWithAnswers[2].toDouble()} $text6")
                                }.toString()
                                resultText.text = text
                            }
                        }
                    } else {
                        resultText.text = activity.getString(R.string.length_error)
                        ToastUtils.show(activity, activity.getString(R.string.length_error))
                    }
                }
            }
            REFRESH -> {
                with(activity.binding) {
                    // The reset puts both spinners back on their first item.
                    sectionSpinner.setSelection(0)
                    secondSpinner.setSelection(0)

                    // The density field only loses focus and keeps its value, unlike the four
                    // fields below, which are emptied.
                    editTextPlotnostRings.clearFocus()

                    editTextVNDiametrRings.apply {
                        setText("")
                        clearFocus()
                    }

                    editTextShirinaRings.apply {
                        setText("")
                        clearFocus()
                    }

                    editTextTolshinaRings.apply {
                        setText("")
                        clearFocus()
                    }

                    editTextPriceRings.apply {
                        setText("")
                        clearFocus()
                    }

                    resultText.text = ""

                }
            }
            else -> {
                // Every clickType other than 0, 1 and 2 ends up here.
                activity.startActivity(Intent(activity, SizeRingActivity::class.java))
            }
        }
    }
}
