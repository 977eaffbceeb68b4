/*
 * Handles every button on the ZamokActivity screen, with the action code fixed at construction
 * choosing the branch. Codes 1 to 4 open a DialogHelper dialog for the matching entry of the
 * activity's spinnerIndices. Code 5 reads width, thickness and density, derives a set of part
 * dimensions and a weight from them, and prints the result into resultText. Any other code resets
 * the inputs. All work runs inside with(activity), so binding, getString and
 * supportFragmentManager resolve against the activity.
 */
package app.listeners

import android.view.View
import dialogs.DialogHelper
import math.MathUtils
import ru.renvivia.jewelercalculator.R
import ru.renvivia.jewelercalculator.calculations.ZamokActivity
import ru.evtatia.sdk.kassa.payments.extensions.KeyboardUtils
import text.DoubleInputReader
import utils.ToastUtils

class ZamokClickListener(val activity: ZamokActivity, val action: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        with(activity) {
            // 0: back, 1-4: info dialogs, 5: calculate, anything else: clear
            when (action) {
                0 -> onBackPressedDispatcher.onBackPressed()

                // Actions 1 to 4 read spinnerIndices positions 0 to 3, so that list needs at least
                // four entries whenever these buttons are tapped.
                1 -> DialogHelper.show(
                    spinnerIndices[0],
                    supportFragmentManager
                )

                2 -> DialogHelper.show(
                    spinnerIndices[1],
                    supportFragmentManager
                )
                3 -> DialogHelper.show(
                    spinnerIndices[2],
                    supportFragmentManager
                )
                4 -> DialogHelper.show(
                    spinnerIndices[3],
                    supportFragmentManager
                )

                5 -> {
                    KeyboardUtils.hide(binding.editTextShirinaZamok)
                    KeyboardUtils.hide(binding.editTextPlotnostZamok)
                    KeyboardUtils.hide(binding.editTextTolshinaZamok)
                    val width = DoubleInputReader.readDouble(binding.editTextShirinaZamok)
                    val thickness = DoubleInputReader.readDouble(binding.editTextTolshinaZamok)
                    val density = DoubleInputReader.readDouble(binding.editTextPlotnostZamok)

                    // A field that fails to parse gives null and sends control to the error
                    // branch, so no dimension is ever computed from partial input.
                    if (width != null && thickness != null && density != null) {
                        // A thickness larger than the width is rejected with the thick message,
                        // while equal values pass on to the calculation.
                        if (width < thickness) {
                            binding.resultText.setText(getString(R.string.thick))
                            ToastUtils.show(
                                this, getString(R.string.thick)
                            )
                        } else {
                            // The steps run in this order because later values reuse earlier ones:
                            // constThicknessPercent feeds constantLength and weight, and
                            // bendOffset, locksDiameter and arcLength feed ringsLength. With width
                            // 2 and thickness 1, the values before MathUtils.round are 0.17,
                            // loopDiameter 4.0, constantLength 4.34, locksDiameter 0.15,
                            // ringsDiameter 1.66, bendOffset 0.35 and arcLength 3.4.
                            val constThicknessPercent = MathUtils.round(thickness * 0.17, 100.0)
                            val loopDiameter = 2.0 * width
                            val constantLength = MathUtils.round((width + constThicknessPercent) * 2.0, 10.0)
                            val locksDiameter = MathUtils.round(thickness * 0.15, 10.0)
                            val ringsDiameter = MathUtils.round(width - 0.34 * thickness, 10.0)
                            val bendOffset = MathUtils.round(thickness * 0.35, 10.0)
                            val arcLength =
                                MathUtils.round(2.1 * width - 0.8 * thickness, 10.0)
                            // ringsLength is built from the already rounded bendOffset,
                            // locksDiameter and arcLength, so any rounding in those values carries
                            // into it.
                            val ringsLength = MathUtils.round(0.958 * ((bendOffset + locksDiameter) * 3.14 + (
                                    arcLength - bendOffset) * 2.0), 100.0)
                            // The ring term and the doubled loop term are both multiplied by
                            // density and use the rounded values above. Their sum is divided by
                            // 1000 before the final rounding with 100.0.
                            val weight = MathUtils.round((locksDiameter * ringsDiameter * ringsLength * density + (width * loopDiameter * constThicknessPercent + (0.66 * loopDiameter * thickness * constThicknessPercent + width * thickness * constThicknessPercent)) * 2.0 * density) / 1000, 100.0)
                            // The append calls below pick values from this list by position, so
                            // the list order must stay in step with the labels. This order differs
                            // from the order in which the values are computed.
                            val array = listOf(
                                loopDiameter, constantLength, constThicknessPercent, locksDiameter, ringsDiameter,
                                ringsLength, bendOffset, arcLength, weight
                            )
                            // Each line joins a label string, a value and the unit. Blank lines
                            // split the output into groups after the third, sixth and eighth
                            // values.
                            val dimensionsStr = buildString {
                                val gramInKilogram = getString(R.string.gram)
                                val mm = getString(R.string.mm)
                                append("${getString(R.string.studhnem)} ${array[0]} $mm\n")
                                append("${getString(R.string.colecodiam)} ${array[1]}  $mm\n")
                                append("${getString(R.string.priwhnamana)} ${array[2]}  $mm\n\n")
                                append("${getString(R.string.defaulter)} ${array[3]}  $mm\n")
                                append("${getString(R.string.colocdiam)} ${array[4]}  $mm\n")
                                append("${getString(R.string.dlpluzkir)} ${array[5]}  $mm\n\n")
                                append("${getString(R.string.dlnpluzkir)} ${array[6]}  $mm\n")
                                append("${getString(R.string.dldetali)} ${array[7]}  $mm\n\n")
                                append("${getString(R.string.vescdet)} ${array[8]}  $gramInKilogram")
                            }

                            binding.resultText.setText(dimensionsStr)
                        }
                    } else {
                        binding.resultText.setText(getString(R.string.error))
                        ToastUtils.show(
                            this,
                            getString(R.string.error)
                        )
                    }
                }

                else -> {
                    // Resetting returns the spinner to its first item, empties the width,
                    // thickness and result fields, and removes focus from the input fields.
                    binding.spinner.setSelection(0)
                    binding.editTextPlotnostZamok.clearFocus()
                    binding.editTextShirinaZamok.setText("")
                    binding.editTextShirinaZamok.clearFocus()
                    binding.editTextTolshinaZamok.setText("")
                    binding.editTextTolshinaZamok.clearFocus()
                    binding.resultText.setText("")
                }
            }
        }
    }
}
