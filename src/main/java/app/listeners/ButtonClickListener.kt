/*
 * Handles clicks on the buttons of a ConcevicActivity screen, with the constructor's branch fixing
 * which of four actions each instance performs. The compute action reads five numeric fields from
 * the activity's binding and checks them in a fixed order: all present, none zero, blank thickness
 * within range, clasp width within range. It then derives dimensions A to D and a weight, and
 * writes them to the generatorType label. The reset action empties the size fields, the spinner
 * selection and the label. The listener keeps no state of its own and works only through the
 * activity and its binding.
 */
package app.listeners

import android.view.View
import android.widget.Spinner

import dialogs.DialogHelper
import math.MathUtils
import utils.ToastUtils
import text.DoubleInputReader
import ru.evtatia.sdk.kassa.payments.extensions.KeyboardUtils

import ru.renvivia.jewelercalculator.R
import ru.renvivia.jewelercalculator.calculations.ConcevicActivity

/**
 * onClick listener for a [ConcevicActivity] button. The `branch`
 * discriminator selects the action:
 *
 * - 0 — go back
 * - 1 — show the help dialog
 * - 2 — compute
 * - any other value — reset
 */
class ButtonClickListener(
    val activity: ConcevicActivity,
    val branch: Int,
) : View.OnClickListener {

    /**
     * The clicked view v is ignored. The branch passed at construction alone decides the action,
     * so one instance is made per button.
     */
    override fun onClick(v: View?) {
        val a = activity
        when (branch) {
            0 -> a.onBackPressedDispatcher.onBackPressed()
            1 -> DialogHelper.show(
                R.drawable.concevic_scheme,
                a.supportFragmentManager,
            )
            2 -> {
                val binding = a.binding
                val plotnostEdit = binding.platform
                // The keyboard is hidden for every field before any value is read, so it closes
                // even when a later check stops the calculation early.
                KeyboardUtils.hide(plotnostEdit)
                val zagThicknessEdit = binding.editTextTolshinaZagConcevic
                KeyboardUtils.hide(zagThicknessEdit)
                val cepiThicknessEdit = binding.editTextTolshinaCepiConcevik
                KeyboardUtils.hide(cepiThicknessEdit)
                val cepiWidthEdit = binding.editTextShirinaCepiConcevic
                KeyboardUtils.hide(cepiWidthEdit)
                val zacepWidthEdit = binding.editTextShirinaZacepConcevic
                KeyboardUtils.hide(zacepWidthEdit)
                // Each read yields a nullable Double, and a null from any of the five sends
                // control to the empty-field branch at the end.
                val density = DoubleInputReader.readDouble(plotnostEdit)
                val thicknessZag = DoubleInputReader.readDouble(zagThicknessEdit)
                val thicknessCepi = DoubleInputReader.readDouble(cepiThicknessEdit)
                val widthCepi = DoubleInputReader.readDouble(cepiWidthEdit)
                val widthZacep = DoubleInputReader.readDouble(zacepWidthEdit)
                val valid = density != null && thicknessZag != null &&
                    thicknessCepi != null && widthCepi != null && widthZacep != null
                if (valid) {
                    // The zero check runs before the range checks. So a blank thickness of 0.0,
                    // which is also out of range, reports the non-zero message in both the label
                    // and a toast.
                    if (density!! == 0.0 || thicknessZag!! == 0.0 ||
                        thicknessCepi!! == 0.0 || widthCepi!! == 0.0 ||
                        widthZacep!! == 0.0
                    ) {
                        val msg = a.getString(R.string.non_nol)
                        binding.generatorType.text = msg
                        ToastUtils.show(a, a.getString(R.string.non_nol))
                        return
                    }
                    // Both bounds are inclusive: 0.2 and 0.6 pass, 0.19 stops here. This check and
                    // the clasp check below only show a toast, so the label keeps whatever it
                    // showed before.
                    if (thicknessZag!! < 0.2 || thicknessZag!! > 0.6) {
                        ToastUtils.show(a, a.getString(R.string.height_ring_concevik))
                        return
                    }
                    if (widthZacep!! < 2.0 || widthZacep!! > 4.0) {
                        ToastUtils.show(a, a.getString(R.string.stupic_hieght))
                        return
                    }
                    // Dimensions A to D and the final weight, each rounded by MathUtils.round
                    val sumThickness = thicknessCepi!! + thicknessZag!!
                    // Worked example with blank thickness 0.4, chain thickness 1.0, chain width
                    // 3.0, clasp width 3.0 and density 10.0. The sum is 1.4, so A = 0.8 + 2.0 +
                    // 1.5708·1.4 ≈ 4.99912 and B = 6.0 − 0.5 + 2.19912 ≈ 7.69912.
                    val outerArcLength = 2.0 * thicknessZag +
                        (widthCepi!! - thicknessCepi) + 1.5708 * sumThickness
                    val innerArcLength = 2.0 * widthCepi - thicknessCepi * 0.5 +
                        1.5708 * sumThickness
                    // C is half of what is left of A after the clasp width. With the example
                    // values, (4.99912 − 3.0) / 2 ≈ 0.99956, and D = 0.4·3.0 = 1.2.
                    val slitTopLength = (outerArcLength - widthZacep!!) / 2.0
                    val holeSpacing = 0.4 * widthCepi!!
                    // The weight is the area estimate times blank thickness times density, divided
                    // by 1000. With the example values, ((7.69912 − 2.4)·0.99956 + 4.99912·7.69912
                    // − 3.1416·0.99956²)·0.4·10/1000 ≈ 0.1626 before rounding.
                    val results = listOf(
                        MathUtils.round(outerArcLength, 10.0),
                        MathUtils.round(innerArcLength, 10.0),
                        MathUtils.round(slitTopLength, 10.0),
                        MathUtils.round(holeSpacing, 10.0),
                        MathUtils.round(
                            ((innerArcLength - 2.0 * holeSpacing) * slitTopLength +
                                (outerArcLength * innerArcLength -
                                    3.1416 * slitTopLength * slitTopLength)) *
                                thicknessZag * density / 1000.0,
                            10.0,
                        ),
                    )
                    // The label shows A to D in millimetres, the weight in grams, then a blank
                    // line and the same two range hint strings used by the toasts above.
                    val weightDisplay = "A = ${results[0]} ${a.getString(R.string.mm)}\n" +
                        "B = ${results[1]} ${a.getString(R.string.mm)}\n" +
                        "C = ${results[2]} ${a.getString(R.string.mm)}\n" +
                        "D = ${results[3]} ${a.getString(R.string.mm)}\n" +
                        "${a.getString(R.string.finale_weight)} = ${results[4]} " +
                        "${a.getString(R.string.g)}\n\n" +
                        "${a.getString(R.string.height_ring_concevik)}\n" +
                        a.getString(R.string.stupic_hieght)
                    binding.generatorType.text = weightDisplay
                } else {
                    // Reached when at least one of the five reads returned null. The message goes
                    // both to the label and to a toast.
                    val nullMsg = a.getString(R.string.emty_field)
                    binding.generatorType.text = nullMsg
                    ToastUtils.show(a, a.getString(R.string.emty_field))
                }
            }
            else -> {
                // Clear: reset the spinner, the size fields and the result label.
                val binding = a.binding
                (binding.events as Spinner).setSelection(0)
                // Only these four size fields are emptied and unfocused. The density field read
                // during compute keeps its text.
                val zagThicknessEdit = binding.editTextTolshinaZagConcevic
                zagThicknessEdit.setText("")
                zagThicknessEdit.clearFocus()
                val cepiThicknessEdit = binding.editTextTolshinaCepiConcevik
                cepiThicknessEdit.setText("")
                cepiThicknessEdit.clearFocus()
                val cepiWidthEdit = binding.editTextShirinaCepiConcevic
                cepiWidthEdit.setText("")
                cepiWidthEdit.clearFocus()
                val zacepWidthEdit = binding.editTextShirinaZacepConcevic
                zacepWidthEdit.setText("")
                zacepWidthEdit.clearFocus()
                binding.generatorType.text = ""
            }
        }
    }
}
