/*
 * Click handler shared by the mixing screen's back button (kind 0) and calculate button (kind 1);
 * host must be a SmeshivanieActivity, since both branches cast it. For a calculation it hides the
 * keyboard and turns the spinner positions into fineness values through the companion list chosen
 * by metalIndex. It then sets an error code against the target fineness (585 for gold, 925 for
 * silver). Finally it parses the weight and either prints the matching error or calls showResult.
 */
package ru.renvivia.jewelercalculator

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

class SmeshivanieClickListener(kind: Int, host: Any) :View.OnClickListener{

    private val kind=kind
    private val host=host

    override fun onClick(view: View?) {
        when(kind) {
            0 -> {
                (host as SmeshivanieActivity).onBackPressedDispatcher.onBackPressed()
            }
            1 -> {
                (host as SmeshivanieActivity).apply {
                    //убрать клавиатуру
                    val imm =
                        (weightInput.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    // Passing the input's window token closes the soft keyboard before the result
                    // text is updated.
                    imm.hideSoftInputFromWindow(weightInput.windowToken, 0);
                    //узнать пробы и проверить
                    val proba1index =spinnerProba1.selectedItemPosition
                    val proba2index =spinnerProba2.selectedItemPosition
                    val proba1 :Int
                    val proba2 : Int
                    if (metalIndex==0)  {
                        proba1=SmeshivanieActivity.goldProbas.get(proba1index)
                        proba2=SmeshivanieActivity.goldProbas.get(proba2index)
                    } else {
                        proba1=SmeshivanieActivity.silverProbas.get(proba1index)
                        proba2=SmeshivanieActivity.silverProbas.get(proba2index)
                    }

                    // определяем необходимые переменные
                    var probaFinish :Int //финишная проба
                    // 0 means the pair is usable; 1 means proba1 is not below the target, 2 means
                    // proba2 is not above it, 3 means the two are equal. Each check simply
                    // overwrites the code, so the last failing check wins, while every failing
                    // check that has a toast has already shown it.
                    var NoCalcCode=0 //код проблемы 0 -нет проблем
                    // по пробе определяем финишную пробу
                    if (metalIndex==0) {
                        if (proba1==585 && proba2==585) {
                            NoCalcCode=3
                        }
                        // Example: gold 750 with 375 gives code 1 here and then, since 375 ≤ 585,
                        // code 2 from the next check, and both toasts appear.
                        if (proba1>=585) {
                            NoCalcCode=1
                            Toast.makeText(
                                host,
                                R.string.text_proba1Bottom,
                                Toast.LENGTH_LONG
                            ).show()
                        }
                        if (proba2<=585) {
                            NoCalcCode=2
                            Toast.makeText(
                                host,
                                R.string.text_proba2Top,
                                Toast.LENGTH_LONG
                            ).show()
                        }
                        // The target is fixed by metal, so only a proba1 below it and a proba2
                        // above it leave the code at 0, which also keeps the divisor in showResult
                        // non-zero.
                        probaFinish=585
                    } else {
                        if (proba1==925 && proba2==925) {
                            NoCalcCode=3
                        }
                        if (proba1>=925) {
                            NoCalcCode=1
                            Toast.makeText(
                                host,
                                R.string.text_proba1Bottom,
                                Toast.LENGTH_LONG
                            ).show()
                        }
                        if (proba2<=925) {
                            NoCalcCode=2
                            Toast.makeText(
                                host,
                                R.string.text_proba2Top,
                                Toast.LENGTH_LONG
                            ).show()
                        }
                        probaFinish=925
                    }
                    // Runs after the metal checks, so equal selections always end with code 3
                    // whatever was set before.
                    if (proba1==proba2){
                        NoCalcCode=3
                    }

                    val nocalc = getString(R.string.text_no_calc)
                    val proba1Bottom = getString(R.string.text_proba1Bottom)
                    val proba2Top = getString(R.string.text_proba2Top)
                    val probaNo = getString(R.string.text_probaNo)

                    // вытаскиваем данные и помещаем в переменные, переводим в формат Double
                    try {
                        // Parsed even when a validation code is set, so a bad weight shows the
                        // input error instead of the code's message.
                        val weight=weightInput.text.toString().toDouble()

                        // Расчет и вывод
                        if (NoCalcCode != 0) {
                            when(NoCalcCode) {
                                1 -> {
                                    resultText.setText("$nocalc\n$proba1Bottom")
                                }
                                2 -> {
                                    resultText.setText("$nocalc\n$proba2Top")
                                }
                                3 -> {
                                    resultText.setText("$nocalc\n$probaNo")
                                }

                            }
                        }
                        else {
                            showResult(weight, proba1, proba2, probaFinish)
                        }
                    } catch (e :NumberFormatException) // если данные неверные, то формируем сообщение
                    {
                        val neverno = getString(R.string.vvedite_dannye_text)
                        // вывод ошибки
                        resultText.setText(neverno)
                        Toast.makeText(
                            host,
                            getString(R.string.vvedite_dannye_text),
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                }
            }
            else -> throw NullPointerException()
        }
    }
}
