/*
 * Runs every button on the alloy screen: one listener class is created per button with a fixed
 * code, and onClick branches on that code to act on the SplavActivity passed in as parent. Codes 3
 * to 9 toggle one metal each, in the order Au, Ag, Cu, Zn, Cd, Ni, Pd. A toggle shows or hides
 * that metal's rows for the main, second and new alloy and keeps selectedCount and the matching
 * flag in step. Code 0 reads the masses and hands control to collectMetalInputs and then
 * validateAndCalculate. Code 1 empties the fields and code 2 goes back. The codes must match the
 * ones SplavActivity.onCreate passes when it attaches the listeners.
 */
package ru.renvivia.jewelercalculator

import android.view.View
import android.widget.Toast

/**
 * index selects the branch in onClick; parent is typed Any and is cast to SplavActivity in each
 * branch, so any other object there throws ClassCastException on the first click.
 */
class ClickListener(private val index: Int, private val parent: Any): View.OnClickListener {

    override fun onClick(v: View?) {

        // Any code outside 0 to 9 reaches the else branch and throws NullPointerException.
        when(index) {

            //Кнопка очистки
            1 -> (parent as SplavActivity).apply {

                val zero = SplavActivity.ZERO

                //Скрываем клавиатуры
                hideAllKeyboards()

                //Очищаем массы
                massEdit.setText("")
                // Only text is emptied here; the selection flags, selectedCount and the one or two
                // alloy mode stay as they are, so the same rows stay visible after clearing.
                secondMassEdit.setText("")

                //Массы основного сплава
                auEdit.setText("")
                agEdit.setText("")
                cuEdit.setText("")
                znEdit.setText("")
                cdEdit.setText("")
                niEdit.setText("")
                pdEdit.setText("")

                //Массы второго сплава
                twoAuEdit.setText("")
                twoAgEdit.setText("")
                twoCuEdit.setText("")
                twoZnEdit.setText("")
                twoCdEdit.setText("")
                twoNiEdit.setText("")
                twoPdEdit.setText("")

                //Массы нового сплава
                newAuEdit.setText("")
                newAgEdit.setText("")
                newCuEdit.setText("")
                newZnEdit.setText("")
                newCdEdit.setText("")
                newNiEdit.setText("")
                newPdEdit.setText("")

                //Убираем результат
                resultText.text = ""
            }

            //Кнопка расчета
            0 -> (parent as SplavActivity).apply {

                // The old result is wiped first so that a run that fails validation does not leave
                // the previous answer on screen.
                resultText.text = ""

                hideAllKeyboards()

                //Проверка состояния количества выбранных метаалов
                val selectedCountString = when {
                    // At least two metals must be selected before anything is parsed.
                    selectedCount < 2 -> getString(R.string.number_not_two_text)
                    else -> {
                        var mainMass = 0.0
                        // In one-alloy mode secondMass stays 0.0 and is passed on as is; calculate
                        // only reads it when twoMetalMode is true.
                        var secondMass = SplavActivity.ZERO.toDouble()

                        try {
                            if (twoMetalMode) {
                                secondMass = secondMassEdit.text.toString().toDouble()
                                mainMass = massEdit.text.toString().toDouble()
                            } else
                                mainMass = massEdit.text.toString().toDouble()

                            // Must run before validateAndCalculate, because that method only reads
                            // the lists collectMetalInputs fills.
                            collectMetalInputs()

                            //Вызываем функцию проверки
                            validateAndCalculate(mainMass, secondMass)

                            // apply is inline, so this return leaves onClick itself and skips the
                            // toast below; validateAndCalculate shows its own messages.
                            return
                        } catch (e: NumberFormatException) {
                            getString(R.string.vvedite_massu_text)
                        }
                    }
                }

                // Reached only with fewer than two metals or an unreadable mass; the when above
                // supplies the matching message.
                Toast.makeText(this, selectedCountString, Toast.LENGTH_SHORT).show()
            }

            //Кнопка назад
            2 -> (parent as SplavActivity).onBackPressedDispatcher.onBackPressed()

            //Выбор Au
            3 -> {
                // Each metal branch repeats this pattern: the Selected flag decides whether the
                // click selects or deselects, and selector3 or selector2 marks the button state.
                val activity = parent as SplavActivity

                if (!activity.auSelected) {
                    // selectedCount moves by exactly one per toggle, so it keeps matching the
                    // number of true flags that the calculate check reads.
                    activity.selectedCount++
                    activity.auButton.setBackgroundResource(R.drawable.selector3)
                    activity.auLayout.visibility = View.VISIBLE
                    activity.newAuLayout.visibility = View.VISIBLE
                    activity.twoAuLayout.visibility = View.VISIBLE
                    activity.auSelected = true
                } else {
                    // Deselecting hides all three rows and empties their fields, so a hidden metal
                    // keeps no stale text for a later selection.
                    activity.selectedCount--
                    activity.auButton.setBackgroundResource(R.drawable.selector2)
                    activity.auLayout.visibility = View.GONE
                    activity.auEdit.setText("")
                    activity.hideKeyboard(activity.auEdit)
                    activity.newAuLayout.visibility = View.GONE
                    activity.newAuEdit.setText("")
                    activity.hideKeyboard(activity.newAuEdit)
                    activity.twoAuLayout.visibility = View.GONE
                    // getTwoAuEdit returns the same twoAuEdit field that the other branches reach
                    // directly.
                    SplavActivity.getTwoAuEdit(activity).setText("")
                    activity.hideKeyboard(SplavActivity.getTwoAuEdit(activity))
                    activity.auSelected = false
                }
            }

            //Выбор Ag
            4 -> {
                val activity = parent as SplavActivity

                if (!activity.agSelected) {
                    activity.selectedCount++
                    activity.agButton.setBackgroundResource(R.drawable.selector3)
                    activity.agLayout.visibility = View.VISIBLE
                    activity.newAgLayout.visibility = View.VISIBLE
                    activity.twoAgLayout.visibility = View.VISIBLE
                    activity.agSelected = true
                } else {
                    activity.selectedCount--
                    activity.agButton.setBackgroundResource(R.drawable.selector2)
                    activity.agLayout.visibility = View.GONE
                    activity.agEdit.setText("")
                    activity.hideKeyboard(activity.agEdit)
                    activity.newAgLayout.visibility = View.GONE
                    activity.newAgEdit.setText("")
                    activity.hideKeyboard(activity.newAgEdit)
                    activity.twoAgLayout.visibility = View.GONE
                    SplavActivity.getTwoAgEdit(activity).setText("")
                    activity.hideKeyboard(SplavActivity.getTwoAgEdit(activity))
                    activity.agSelected = false
                }
            }

            // Cu toggle; it follows the Au pattern with the Cu views and cuSelected.
            5 -> {
                val activity = parent as SplavActivity

                if (!activity.cuSelected) {
                    activity.selectedCount++
                    activity.cuButton.setBackgroundResource(R.drawable.selector3)
                    activity.cuLayout.visibility = View.VISIBLE
                    activity.newCuLayout.visibility = View.VISIBLE
                    activity.twoCuLayout.visibility = View.VISIBLE
                    activity.cuSelected = true
                } else {
                    activity.selectedCount--
                    activity.cuButton.setBackgroundResource(R.drawable.selector2)
                    activity.cuLayout.visibility = View.GONE
                    activity.cuEdit.setText("")
                    activity.hideKeyboard(activity.cuEdit)
                    activity.newCuLayout.visibility = View.GONE
                    activity.newCuEdit.setText("")
                    activity.hideKeyboard(activity.newCuEdit)
                    activity.twoCuLayout.visibility = View.GONE
                    SplavActivity.getTwoCuEdit(activity).setText("")
                    activity.hideKeyboard(SplavActivity.getTwoCuEdit(activity))
                    activity.cuSelected = false
                }
            }

            // Zn toggle, same pattern with the Zn views and znSelected.
            6 -> {
                val activity = parent as SplavActivity

                if (!activity.znSelected) {
                    activity.selectedCount++
                    activity.znButton.setBackgroundResource(R.drawable.selector3)
                    activity.znLayout.visibility = View.VISIBLE
                    activity.newZnLayout.visibility = View.VISIBLE
                    activity.twoZnLayout.visibility = View.VISIBLE
                    activity.znSelected = true
                } else {
                    activity.selectedCount--
                    activity.znButton.setBackgroundResource(R.drawable.selector2)
                    activity.znLayout.visibility = View.GONE
                    activity.znEdit.setText("")
                    activity.hideKeyboard(activity.znEdit)
                    activity.newZnLayout.visibility = View.GONE
                    activity.newZnEdit.setText("")
                    activity.hideKeyboard(activity.newZnEdit)
                    activity.twoZnLayout.visibility = View.GONE
                    SplavActivity.getTwoZnEdit(activity).setText("")
                    activity.hideKeyboard(SplavActivity.getTwoZnEdit(activity))
                    activity.znSelected = false
                }
            }

            // Cd toggle, same pattern with the Cd views and cdSelected.
            7 -> {
                val activity = parent as SplavActivity

                if (!activity.cdSelected) {
                    activity.selectedCount++
                    activity.cdButton.setBackgroundResource(R.drawable.selector3)
                    activity.cdLayout.visibility = View.VISIBLE
                    activity.newCdLayout.visibility = View.VISIBLE
                    activity.twoCdLayout.visibility = View.VISIBLE
                    activity.cdSelected = true
                } else {
                    activity.selectedCount--
                    activity.cdButton.setBackgroundResource(R.drawable.selector2)
                    activity.cdLayout.visibility = View.GONE
                    activity.cdEdit.setText("")
                    activity.hideKeyboard(activity.cdEdit)
                    activity.newCdLayout.visibility = View.GONE
                    activity.newCdEdit.setText("")
                    activity.hideKeyboard(activity.newCdEdit)
                    activity.twoCdLayout.visibility = View.GONE
                    SplavActivity.getTwoCdEdit(activity).setText("")
                    activity.hideKeyboard(SplavActivity.getTwoCdEdit(activity))
                    activity.cdSelected = false
                }
            }

            // Ni toggle, same pattern with the Ni views and niSelected.
            8 -> {
                val activity = parent as SplavActivity

                if (!activity.niSelected) {
                    activity.selectedCount++
                    activity.niButton.setBackgroundResource(R.drawable.selector3)
                    activity.niLayout.visibility = View.VISIBLE
                    activity.newNiLayout.visibility = View.VISIBLE
                    activity.twoNiLayout.visibility = View.VISIBLE
                    activity.niSelected = true
                } else {
                    activity.selectedCount--
                    activity.niButton.setBackgroundResource(R.drawable.selector2)
                    activity.niLayout.visibility = View.GONE
                    activity.niEdit.setText("")
                    activity.hideKeyboard(activity.niEdit)
                    activity.newNiLayout.visibility = View.GONE
                    activity.newNiEdit.setText("")
                    activity.hideKeyboard(activity.newNiEdit)
                    activity.twoNiLayout.visibility = View.GONE
                    SplavActivity.getTwoNiEdit(activity).setText("")
                    activity.hideKeyboard(SplavActivity.getTwoNiEdit(activity))
                    activity.niSelected = false
                }
            }

            // Pd toggle, the last metal code; the same pattern with the Pd views and pdSelected.
            9 -> {
                val activity = parent as SplavActivity

                if (!activity.pdSelected) {
                    activity.selectedCount++
                    activity.pdButton.setBackgroundResource(R.drawable.selector3)
                    activity.pdLayout.visibility = View.VISIBLE
                    activity.newPdLayout.visibility = View.VISIBLE
                    activity.twoPdLayout.visibility = View.VISIBLE
                    activity.pdSelected = true
                } else {
                    activity.selectedCount--
                    activity.pdButton.setBackgroundResource(R.drawable.selector2)
                    activity.pdLayout.visibility = View.GONE
                    activity.pdEdit.setText("")
                    activity.hideKeyboard(activity.pdEdit)
                    activity.newPdLayout.visibility = View.GONE
                    activity.newPdEdit.setText("")
                    activity.hideKeyboard(activity.newPdEdit)
                    activity.twoPdLayout.visibility = View.GONE
                    SplavActivity.getTwoPdEdit(activity).setText("")
                    activity.hideKeyboard(SplavActivity.getTwoPdEdit(activity))
                    activity.pdSelected = false
                }

            }
            else -> throw NullPointerException()
    }
    }
}
