/*
 * Handles the sphere screen's buttons by clickType: 0 goes back, 1 turns the entered diameter into
 * a length, and any other value clears the form. The length is the diameter times 1.4, rounded by
 * MathUtils and written to resultText with its label and unit.
 */
package app.listeners

import android.view.View
import math.MathUtils
import ru.renvivia.jewelercalculator.R
import ru.renvivia.jewelercalculator.calculations.SferaActivity
import ru.evtatia.sdk.kassa.payments.extensions.KeyboardUtils
import text.DoubleInputReader
import utils.ToastUtils

class SferaClickListener(val activity: SferaActivity, val clickType: Int) : View.OnClickListener {
    companion object {

        private const val TAKE_DEFAULT = 0
        private const val CALCULATE_AREA = 1

    }
    override fun onClick(v: View?) {
        when (clickType) {
            TAKE_DEFAULT -> {
                activity.onBackPressedDispatcher.onBackPressed()
            }
            CALCULATE_AREA -> {
                with(activity.binding) {
                    val valueDiametrSphere = editTextDiameterSfera
                    KeyboardUtils.hide(valueDiametrSphere)
                    // Null means the field could not be read; zero and negative diameters are not
                    // rejected.
                    val doubleDiametrSphere = DoubleInputReader.readDouble(editTextDiameterSfera)

                    if (doubleDiametrSphere != null) {
                        // For a diameter of 10 this gives 14.0.
                        val result1 = MathUtils.round(doubleDiametrSphere*1.4,100.0)
                        val textFinal = activity.getString(R.string.length_of_sphere)+"\n\n$result1 "+activity.getString(R.string.mm)
                        resultText.text = textFinal
                    } else {
                        // On bad input only a toast appears, and resultText keeps whatever it
                        // showed before.
                        ToastUtils.show(activity, activity.getString(R.string.length_error))
                    }
                }
            }
            else -> {
                // Reset branch, reached by any clickType other than 0 and 1.
                with(activity.binding) {
                    editTextDiameterSfera.apply {
                        setText("")
                        clearFocus()
                    }
                    resultText.text = ""
                }
            }
        }
    }
}
