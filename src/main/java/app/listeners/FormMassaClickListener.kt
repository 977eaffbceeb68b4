/*
 * Runs the actions behind the form-mass screen's buttons, chosen by the constructor's kind: 0 goes
 * back, 1 calculates, and any other value calls activity.clearFields. The calculation hides the
 * keyboard on the three inputs, reads them and the spinner position from activity.binding, and
 * branches on activity.tempIndex into one of two formulas. Each branch reduces its six results by
 * AdState.lossRates[activity.tempCount], rounds them with factor 100.0 and hands the list to
 * activity.showResult. tempCount is the position stored by SpinnerSelectionListener with kind 0,
 * so that spinner selects the loss rate.
 */
package app.listeners

import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import helpers.AdState
import ru.renvivia.jewelercalculator.calculations.FormMassaActivity
import ru.evtatia.sdk.kassa.payments.extensions.KeyboardUtils
import text.DoubleInputReader
import utils.lists.ListUtils
import math.MathUtils
import parsing.IntParser
import utils.ToastUtils
import ru.renvivia.jewelercalculator.R

/**
 * kind is a val, so each listener keeps one action for its whole lifetime; 0 and 1 are the only
 * special values, and every other value clears.
 */
class FormMassaClickListener(val activity: FormMassaActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind){
            0->{
                activity.onBackPressedDispatcher.onBackPressed()
            }
            1->{
                val binding = activity.binding
                val input1 = binding.firstOption as EditText
                KeyboardUtils.hide(input1)
                val input2 = binding.secondOption as EditText
                KeyboardUtils.hide(input2)
                val input5 = binding.thirdInput as EditText
                KeyboardUtils.hide(input5)
                // readDouble can return null. firstValue and secondValue must both be non-null
                // before either formula runs, while the value from primaryInput is only required
                // by the branch for a non-zero tempIndex.
                val firstValue = DoubleInputReader.readDouble(input1)
                val secondValue = DoubleInputReader.readDouble(input2)
                var thirdValue = IntParser.parseIntOrNull(input5.text.toString())
                val spinnerIndex =  IntParser.parseIntOrNull((binding.messageText as Spinner).selectedItemPosition.toString())
                val input6Value = DoubleInputReader.readDouble(binding.primaryInput as EditText)
                // An empty or non-integer count does not block the calculation: it is written back
                // into the field as 1 and used as 1, so an empty field computes a single piece.
                if (thirdValue == null){
                    input5.setText("1")
                    thirdValue = 1
                }
                if (firstValue != null && secondValue != null) {
                    when (activity.tempIndex) {
                        0 -> {
                            // A null spinner index resets the spinner and falls back to index 0
                            // for both ratioValues and densityValues.
                            var ratio = spinnerIndex
                            if (ratio == null){
                                (binding.messageText as Spinner).setSelection(0)
                                ratio = 0
                            }
                            val diam = firstValue
                            val height = secondValue
                            val count = thirdValue
                            // ratioValues and densityValues are read with the same index, so their
                            // entries must stay in the same order as the spinner items.
                            val chemicalElementsPercentage = activity.ratioValues[ratio]
                            val specificWeight = activity.densityValues[ratio]
                            val percentageLoss = AdState.lossRates[activity.tempCount]
                            // The mass is count times the volume 3.1416·d²·h/4 times
                            // specificWeight, divided by 1 plus the element share. Example:
                            // count=1, d=2, h=3, specificWeight=10 and share 0.25 give
                            // 9.4248·10/1.25 = 75.3984, and wCh = 18.8496.
                            val wM =
                                count * 3.1416 * diam * diam * height / 4 * specificWeight / (1 + chemicalElementsPercentage)
                            val wCh = chemicalElementsPercentage * wM
                            val wF = wM / 453.5924
                            val wM_Ch_F = wCh / 453.5924
                            val wUnz = wF * 16
                            val wUnz_Ch = wCh / 29.57
                            // every result is reduced by the selected loss rate
                            val list = ListUtils.toList(arrayOf(MathUtils.round(wM - percentageLoss * wM,100.0),MathUtils.round(wCh - percentageLoss * wCh,100.0),MathUtils.round(wF - percentageLoss * wF,100.0),MathUtils.round(wM_Ch_F - percentageLoss * wM_Ch_F,100.0),MathUtils.round(wUnz - percentageLoss * wUnz,100.0),MathUtils.round(wUnz_Ch - percentageLoss * wUnz_Ch,100.0)))
                            // showResult receives the values in the order wM, wCh, wF, wM_Ch_F,
                            // wUnz, wUnz_Ch. With a loss rate of 0.1, the first example value
                            // becomes 75.3984·0.9 = 67.85856 before rounding.
                            activity.showResult(list)
                        }
                        else -> {
                            // Only this branch needs primaryInput, which supplies specificWeight.
                            // Without it, the result view and a toast both show the enter_data
                            // text and nothing is computed.
                            if (input6Value == null) {
                                (binding.listView as TextView).text =
                                    activity.getString(R.string.enter_data)
                                val toastText = activity.getString(R.string.enter_data)
                                ToastUtils.show(activity, toastText)
                            }
                            else{
                                val diam = firstValue
                                val height = secondValue
                                val count = thirdValue
                                val specificWeight = input6Value
                                val percentageLoss = AdState.lossRates[activity.tempCount]
                                // s1 is the flask volume 3.1416·d²·h/4, then wCm adds 10% and
                                // multiplies by count before MathUtils.adjust. Example: h=3, d=2,
                                // count=2 gives s1 = 9.4248 and 20.73456 before adjust.
                                val s1 = 3.1416 * diam * diam * height / 4
                                val wCm = MathUtils.adjust((0.1 * s1 + s1) * count)
                                // wM applies the entered density to the adjusted volume wCm rather
                                // than to s1, so the 10% allowance and the count carry into every
                                // output.
                                val wM = specificWeight * wCm
                                val wF = wM / 453.5924
                                val wCm_IN = wCm / 453.5924
                                val wUnz = 16 * wF
                                val wCm_OZ = wCm / 29.57
                                // every result is reduced by the selected loss rate
                                val list = ListUtils.toList(arrayOf(MathUtils.round(wM - percentageLoss * wM,100.0),MathUtils.round(wCm - percentageLoss * wCm,100.0),MathUtils.round(wF - percentageLoss * wF,100.0),MathUtils.round(wCm_IN - percentageLoss * wCm_IN,100.0),MathUtils.round(wUnz - percentageLoss * wUnz,100.0),MathUtils.round(wCm_OZ - percentageLoss * wCm_OZ,100.0)))
                                activity.showResult(list)
                            }
                        }
                    }
                } else {
                    (binding.listView as TextView).text = activity.getString(R.string.enter_data)
                    // When diameter or height is missing, the result view's text is replaced by
                    // enter_data and the same text is toasted; no result list is shown.
                    val toastText = activity.getString(R.string.enter_data)
                    ToastUtils.show(activity, toastText)
                }
            }
            else -> {
                // Any kind other than 0 and 1 delegates clearing to the activity.
                activity.clearFields()
            }
        }
    }
}
