/*
 * Click handler for the tube screen, selected by kind: 0 goes back, 1 validates and calculates, 2
 * opens a picture dialog; host must be a TrubkaActivity since every branch casts it. The calculate
 * branch parses both inputs as Double. It reports a thickness larger than the diameter and one
 * equal to it as separate errors before delegating to showBlankWidth.
 */
package ru.renvivia.jewelercalculator

import android.os.Bundle
import android.view.View
import android.widget.Toast

import app.ui.dialog.image.ImageDialog

class TrubkaClickListener(kind: Int, host: Any) : View.OnClickListener {

    private val kind = kind
    private val host = host

    override fun onClick(view: View?) {

        when (kind) {
            0 -> {
                (host as TrubkaActivity).onBackPressedDispatcher.onBackPressed()
            }
            1 -> {
                (host as TrubkaActivity).apply {
                    hideKeyboard(thicknessInput)
                    hideKeyboard(thicknessInput)
                    hideKeyboard(outerDiameterInput)

                    // The NumberFormatException handler must stay before the
                    // IllegalArgumentException one, since the former is a subclass of the latter
                    // and would otherwise be taken by the general handler. Input such as "NaN"
                    // parses, fails both comparisons, and ends in the second handler when rounding
                    // throws.
                    try {
                        val thickness = thicknessInput.text.toString().toDouble()
                        val outerDiameter = outerDiameterInput.text.toString().toDouble()
                        // проверяем можно ли выполнить расчет и
                        //в зависимости от результата проверки определяем месаге
                        if (thickness > outerDiameter) {
                            resultText.setText(getString(R.string.chtotoposhlonetak_text))
                            Toast.makeText(
                                host,
                                getString(R.string.chtotoposhlonetak_text), Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            // Equal values would give a width of zero, so they get their own
                            // message.
                            if (thickness == outerDiameter) {
                                resultText.setText(getString(R.string.dannie_odinakovie_text))
                                Toast.makeText(
                                    host,
                                    getString(R.string.dannie_odinakovie_text), Toast.LENGTH_SHORT
                                ).show()
                            } else {
                                //фунция расчета
                                showBlankWidth(thickness, outerDiameter)
                            }
                        }

                    } catch (e: NumberFormatException) {
                        resultText.setText(getString(R.string.vvedite_dannye_text))
                        Toast.makeText(
                            host,
                            getString(R.string.vvedite_dannye_text), Toast.LENGTH_SHORT
                        ).show()
                    } catch (e: IllegalArgumentException) {
                        e.printStackTrace()
                        Toast.makeText(
                            host,
                            getString(R.string.chtotoposhlonetak_text), Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
            2 -> {
                (host as TrubkaActivity).apply {
                    //вывод изображения
                    val def = TrubkaActivity.DEFAULT_VALUE
                    val bundle = Bundle()
                    // The picture's resource id travels to ImageDialog under the key "image"; the
                    // tag names the fragment in the fragment manager.
                    bundle.putInt("image", R.mipmap.trubka_img)
                    val chooseDialog = ImageDialog()
                    chooseDialog.arguments = bundle
                    chooseDialog.show(supportFragmentManager, "DialogImage")
                }
            }
            else -> throw NullPointerException()
        }

    }
}
