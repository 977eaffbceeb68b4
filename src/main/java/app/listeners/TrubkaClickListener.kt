/*
 * Handles the tube screen's buttons by clickType: 0 goes back, 1 shows a promo image, 2 computes a
 * length, and any other value clears both inputs and the result. activity.hasWon drives two
 * things: which promo drawable VIEW_PROMO shows and which of three length formulas CALCULATE_AREA
 * applies. The promo image and the formula therefore change together for values 0, 1 and 2. The
 * computation reads thickness and diameter, rejects a thickness that is not smaller than the
 * diameter, and writes the rounded length to resultText.
 */
package app.listeners

import android.view.View
import dialogs.DialogHelper
import math.MathUtils
import ru.renvivia.jewelercalculator.R
import ru.renvivia.jewelercalculator.calculations.TrubkaActivity
import ru.evtatia.sdk.kassa.payments.extensions.KeyboardUtils
import text.DoubleInputReader
import utils.ToastUtils

class TrubkaClickListener(val activity: TrubkaActivity, val clickType: Int) : View.OnClickListener {
    companion object {

        private const val TAKE_DEFAULT = 0
        private const val VIEW_PROMO = 1
        private const val CALCULATE_AREA = 2

    }
    override fun onClick(v: View?) {
        when(clickType){
            TAKE_DEFAULT -> {
                activity.onBackPressedDispatcher.onBackPressed()
            }
            VIEW_PROMO -> {
                // Only the values 0, 1 and 2 open a dialog; any other hasWon value makes this
                // click do nothing.
                val countComplete = activity.hasWon
                val activityManager = activity.supportFragmentManager
                when(countComplete){
                    0 -> DialogHelper.show(R.drawable.promo1,activityManager)
                    1 -> DialogHelper.show(R.drawable.promo2,activityManager)
                    2 -> DialogHelper.show(R.drawable.promo3,activityManager)
                }
            }
            CALCULATE_AREA -> {
                with(activity.binding) {
                    val valueTolshinaTrubka = editTextTolshinaZagTrubka
                    KeyboardUtils.hide(valueTolshinaTrubka)
                    val valueDiameterTrubka = editTextDiameterTrubka
                    KeyboardUtils.hide(valueDiameterTrubka)
                    val doubleTolshina = DoubleInputReader.readDouble(editTextTolshinaZagTrubka)
                    val doubleDiameter = DoubleInputReader.readDouble(editTextDiameterTrubka)

                    // If either field cannot be read, the generic length error goes to both
                    // resultText and a toast.
                    if (doubleDiameter!=null&&doubleTolshina!=null){
                        // Thickness must be strictly less than diameter; the greater and equal
                        // cases each get their own message.
                        if (doubleTolshina>doubleDiameter){
                            resultText.text = activity.getString(R.string.diametr_in_more_diametr_out)
                            ToastUtils.show(activity, activity.getString(R.string.diametr_in_more_diametr_out))
                        } else if(doubleTolshina==doubleDiameter){
                            resultText.text = activity.getString(R.string.diametr_in_equals_diametr_out)
                            ToastUtils.show(activity, activity.getString(R.string.diametr_in_equals_diametr_out))
                        } else {
                            // the length formula depends on the selected tube type
                            val result1 = when (activity.hasWon){
                                // With diameter 20 and thickness 1, case 0 uses (20 - 2 + 20) / 2
                                // = 19, giving 19 * 3.1416 ≈ 59.69. Case 1 uses the diameter
                                // itself, giving 62.83. Any other value uses 21, giving 65.97.
                                0 -> MathUtils.round((doubleDiameter-doubleTolshina*2+doubleDiameter)/2*3.1416,100.0)
                                1 -> MathUtils.round(doubleDiameter*3.1416,100.0)
                                else -> MathUtils.round((doubleTolshina*2+doubleDiameter+doubleDiameter)/2*3.1416,100.0)
                            }
                            val textFinal = activity.getString(R.string.ring_length)+":\n\n$result1 "+activity.getString(R.string.mm)
                            resultText.text = textFinal
                        }
                    } else {
                        resultText.text = activity.getString(R.string.length_error)
                        ToastUtils.show(activity, activity.getString(R.string.length_error))
                    }
                }
            }
            else -> {
                // Reset branch for every clickType other than 0, 1 and 2; hasWon is left
                // unchanged, so the chosen formula survives a reset.
                with(activity.binding) {
                    editTextDiameterTrubka.apply {
                        setText("")
                        clearFocus()
                    }
                    editTextTolshinaZagTrubka.apply {
                        setText("")
                        clearFocus()
                    }
                    resultText.text = ""
                }
            }
        }
    }
}
