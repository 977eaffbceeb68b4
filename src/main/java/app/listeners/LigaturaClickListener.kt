/*
 * Runs the actions behind the alloy screen's buttons, chosen by kind: 0 goes back, 1 calculates,
 * and any other value resets the screen. The calculation reads a mass from editTextWeightLigatura
 * and a position from the extraView spinner, then branches on activity.lastSpinnerIndex. A value
 * of 0 uses a fixed recipe per spinner position, and any other value divides by
 * finenessList[position]. Each path builds a list of the total mass, the entered mass and each
 * addition, sets activity.selectedAlloyIndex, and passes the list to activity.showAlloyResult. The
 * reset path returns selectedAlloyIndex to 0 and empties the input, the spinner and both text
 * views.
 */
package app.listeners

import android.view.View
import android.widget.Spinner
import android.widget.TextView
import helpers.LigaturaCalculator
import ru.renvivia.jewelercalculator.calculations.LigaturaActivity
import ru.evtatia.sdk.kassa.payments.extensions.KeyboardUtils
import text.DoubleInputReader
import utils.lists.ListUtils
import math.MathUtils
import utils.ToastUtils
import ru.renvivia.jewelercalculator.R

/**
 * kind is a val, so the action is fixed at construction; 0 and 1 are the only special values.
 */
class LigaturaClickListener(val activity: LigaturaActivity,val kind:Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(kind){
            0-> {
                activity.onBackPressedDispatcher.onBackPressed()
            }
            1->{
                val binding = activity.binding
                val emailEditText = binding.editTextWeightLigatura
                KeyboardUtils.hide(emailEditText)
                // A null reading leads to the enter_data path below and leaves selectedAlloyIndex
                // untouched.
                val value = DoubleInputReader.readDouble(emailEditText)
                val selectedItemPosition = (binding.extraView as Spinner).selectedItemPosition
                if (value != null) {
                    val list: ArrayList<Any>
                    val activityState = activity.lastSpinnerIndex
                    when (activityState) {
                        0 -> {
                            // Every recipe first turns the entered mass into a total as value /
                            // fineness / 0.001, that is value·1000/fineness, where fineness is
                            // 750, 585 or 375 depending on the position. The list has three
                            // entries for one addition, four for two and five for three, so
                            // showAlloyResult must accept each length.
                            activity.selectedAlloyIndex = selectedItemPosition
                            // the alloy mass for the fineness of the chosen alloy is split into its additions
                            list = when (selectedItemPosition) {
                                // With fineness 750, a value of 7.5 gives a total of 10 and a
                                // share of 10/100·12.5 = 1.25. The two components are equal, so
                                // the list is 10.0, 7.5, 1.25, 1.25.
                                0 -> {
                                    val share = MathUtils.round(value / 750 / 0.001, 1000.0) / 100 * 12.5
                                    val firstComponent = MathUtils.round(share, 1000.0)
                                    val secondComponent = MathUtils.round(share, 1000.0)
                                    ListUtils.toArrayList(arrayOf(MathUtils.round(firstComponent + secondComponent + value, 100.0), value, firstComponent, secondComponent))
                                }
                                // A single addition is the total minus the value: 7.5 gives 10 −
                                // 7.5 = 2.5 and the list 10.0, 7.5, 2.5.
                                1 -> {
                                    val addition = MathUtils.round(MathUtils.round(value / 750 / 0.001, 1000.0) - value, 1000.0)
                                    ListUtils.toArrayList(arrayOf(MathUtils.round(addition + value, 100.0), value, addition))
                                }
                                // percent is one hundredth of the total, so 10 and 15 are
                                // percentages of the total. They add to 25, the share not covered
                                // by fineness 750. Example: 7.5 gives percent 0.1, components 1.0
                                // and 1.5, and a total of 10.0.
                                2 -> {
                                    val percent = MathUtils.round(value / 750 / 0.001, 1000.0) / 100
                                    val firstComponent = MathUtils.round(10 * percent, 1000.0)
                                    val secondComponent = MathUtils.round(percent * 15, 1000.0)
                                    ListUtils.toArrayList(arrayOf(MathUtils.round(firstComponent + secondComponent + value, 100.0), value, firstComponent, secondComponent))
                                }
                                // The three percentages 15, 7.5 and 2.5 again add to 25; 7.5 gives
                                // components 1.5, 0.75 and 0.25.
                                3 -> {
                                    val percent = MathUtils.round(value / 750 / 0.001, 1000.0) / 100
                                    val firstComponent = MathUtils.round(15 * percent, 1000.0)
                                    val secondComponent = MathUtils.round(7.5 * percent, 1000.0)
                                    val thirdComponent = MathUtils.round(percent * 2.5, 1000.0)
                                    ListUtils.toArrayList(arrayOf(MathUtils.round(secondComponent + thirdComponent + firstComponent + value, 100.0), value, firstComponent, secondComponent, thirdComponent))
                                }
                                // Same single-addition rule as position 1, but with fineness 585:
                                // 5.85 gives a total of 10 and an addition of 4.15.
                                4 -> {
                                    val addition = MathUtils.round(MathUtils.round(value / 585 / 0.001, 1000.0) - value, 1000.0)
                                    ListUtils.toArrayList(arrayOf(MathUtils.round(addition + value, 100.0), value, addition))
                                }
                                // For fineness 585, the percentages in positions 5, 6, 7, 9, 10,
                                // 11 and 14 each add to 41.5. Example: 5.85 gives percent 0.1,
                                // components 0.8 and 3.35, and a total of 10.0.
                                5 -> {
                                    val percent = MathUtils.round(value / 585 / 0.001, 1000.0) / 100
                                    val firstComponent = MathUtils.round(8 * percent, 1000.0)
                                    val secondComponent = MathUtils.round(percent * 33.5, 1000.0)
                                    ListUtils.toArrayList(arrayOf(MathUtils.round(firstComponent + secondComponent + value, 100.0), value, firstComponent, secondComponent))
                                }
                                6 -> {
                                    val percent = MathUtils.round(value / 585 / 0.001, 1000.0) / 100
                                    val firstComponent = MathUtils.round(20 * percent, 1000.0)
                                    val secondComponent = MathUtils.round(percent * 21.5, 1000.0)
                                    ListUtils.toArrayList(arrayOf(MathUtils.round(firstComponent + secondComponent + value, 100.0), value, firstComponent, secondComponent))
                                }
                                7 -> {
                                    val percent = MathUtils.round(value / 585 / 0.001, 1000.0) / 100
                                    val firstComponent = MathUtils.round(30 * percent, 1000.0)
                                    val secondComponent = MathUtils.round(percent * 11.5, 1000.0)
                                    ListUtils.toArrayList(arrayOf(MathUtils.round(firstComponent + secondComponent + value, 100.0), value, firstComponent, secondComponent))
                                }
                                8 -> {
                                    // Position 8 uses the same formula as position 4.
                                    val addition = MathUtils.round(MathUtils.round(value / 585 / 0.001, 1000.0) - value, 1000.0)
                                    ListUtils.toArrayList(arrayOf(MathUtils.round(addition + value, 100.0), value, addition))
                                }
                                9 -> {
                                    val percent = MathUtils.round(value / 585 / 0.001, 1000.0) / 100
                                    val firstComponent = MathUtils.round(25.5 * percent, 1000.0)
                                    val secondComponent = MathUtils.round(percent * 16, 1000.0)
                                    ListUtils.toArrayList(arrayOf(MathUtils.round(firstComponent + secondComponent + value, 100.0), value, firstComponent, secondComponent))
                                }
                                10 -> {
                                    val percent = MathUtils.round(value / 585 / 0.001, 1000.0) / 100
                                    val firstComponent = MathUtils.round(percent * 12.5, 1000.0)
                                    val secondComponent = MathUtils.round(6 * percent, 1000.0)
                                    val thirdComponent = MathUtils.round(percent * 23, 1000.0)
                                    ListUtils.toArrayList(arrayOf(MathUtils.round(firstComponent + secondComponent + thirdComponent + value, 100.0), value, firstComponent, secondComponent, thirdComponent))
                                }
                                11 -> {
                                    val percent = MathUtils.round(value / 585 / 0.001, 1000.0) / 100
                                    val firstComponent = MathUtils.round(percent * 12.5, 1000.0)
                                    val secondComponent = MathUtils.round(4 * percent, 1000.0)
                                    val thirdComponent = MathUtils.round(percent * 25, 1000.0)
                                    ListUtils.toArrayList(arrayOf(MathUtils.round(firstComponent + secondComponent + thirdComponent + value, 100.0), value, firstComponent, secondComponent, thirdComponent))
                                }
                                12 -> {
                                    // Fineness 375 leaves 62.5 percent for additions, and 16 plus
                                    // 46.5 cover it: 3.75 gives percent 0.1, components 1.6 and
                                    // 4.65, and a total of 10.0.
                                    val percent = MathUtils.round(value / 375 / 0.001, 1000.0) / 100
                                    val firstComponent = MathUtils.round(16 * percent, 1000.0)
                                    val secondComponent = MathUtils.round(percent * 46.5, 1000.0)
                                    ListUtils.toArrayList(arrayOf(MathUtils.round(firstComponent + secondComponent + value, 100.0), value, firstComponent, secondComponent))
                                }
                                // The three additions at 10, 3.8 and 48.7 percent also sum to
                                // 62.5; 3.75 gives 1.0, 0.38 and 4.87.
                                13 -> {
                                    val percent = MathUtils.round(value / 375 / 0.001, 1000.0) / 100
                                    val firstComponent = MathUtils.round(10 * percent, 1000.0)
                                    val secondComponent = MathUtils.round(3.8 * percent, 1000.0)
                                    val thirdComponent = MathUtils.round(percent * 48.7, 1000.0)
                                    ListUtils.toArrayList(arrayOf(MathUtils.round(firstComponent + secondComponent + thirdComponent + value, 100.0), value, firstComponent, secondComponent, thirdComponent))
                                }
                                14 -> {
                                    val percent = MathUtils.round(value / 585 / 0.001, 1000.0) / 100
                                    val firstComponent = MathUtils.round(25 * percent, 1000.0)
                                    val secondComponent = MathUtils.round(percent * 16.5, 1000.0)
                                    ListUtils.toArrayList(arrayOf(MathUtils.round(firstComponent + secondComponent + value, 100.0), value, firstComponent, secondComponent))
                                }
                                15 -> {
                                    // Position 15 returns to fineness 750 with 15 and 10 percent;
                                    // 7.5 gives 1.5 and 1.0.
                                    val percent = MathUtils.round(value / 750 / 0.001, 1000.0) / 100
                                    val firstComponent = MathUtils.round(15 * percent, 1000.0)
                                    val secondComponent = MathUtils.round(percent * 10, 1000.0)
                                    ListUtils.toArrayList(arrayOf(MathUtils.round(secondComponent + firstComponent + value, 100.0), value, firstComponent, secondComponent))
                                }
                                16 -> {
                                    // Unlike the other recipes, every rounding step here passes
                                    // 100.0 instead of 1000.0, including the total before the
                                    // division by 100. Example: 7.5 gives components 2.2, 0.25 and
                                    // 0.1, and a total of 10.05.
                                    val percent = MathUtils.round(value / 750 / 0.001, 100.0) / 100
                                    val firstComponent = MathUtils.round(22 * percent, 100.0)
                                    val secondComponent = MathUtils.round(percent * 2.5, 100.0)
                                    val thirdComponent = MathUtils.round(percent * 1, 100.0)
                                    ListUtils.toArrayList(arrayOf(MathUtils.round(secondComponent + firstComponent + thirdComponent + value, 100.0), value, firstComponent, secondComponent, thirdComponent))
                                }
                                else -> {
                                    // Any position not listed above lands here: one addition of 42
                                    // percent of the total for fineness 585, rounded with factor
                                    // 100.0. Example: 5.85 gives 4.2 and a total of 10.05.
                                    val addition = MathUtils.round(MathUtils.round(value / 585 / 0.001, 100.0) / 100 * 42, 100.0)
                                    ListUtils.toArrayList(arrayOf(MathUtils.round(addition + value, 100.0), value, addition))
                                }
                            }
                        }
                        else -> {
                            // With any other lastSpinnerIndex, the spinner position indexes
                            // finenessList instead of selecting a fixed recipe, and
                            // selectedAlloyIndex is set to 18 rather than to the position.
                            activity.selectedAlloyIndex = 18
                            val fineness = LigaturaCalculator.finenessList[selectedItemPosition].toDouble()
                            // The addition is the total minus the value, rounded with factor
                            // 100.0. Example: a fineness of 585 and a mass of 5.85 give a total of
                            // 10 and an addition of 4.15.
                            val addition = MathUtils.round(MathUtils.round(value / fineness / 0.001, 100.0) - value, 100.0)
                            list = ListUtils.toArrayList(arrayOf(MathUtils.round(value + addition, 100.0), value, addition))
                        }
                    }
                    // list is declared without a value and assigned exactly once in each branch,
                    // which Kotlin checks at compile time.
                    activity.showAlloyResult(list)
                } else {
                    // A missing mass replaces the title text with enter_data, blanks extraRow and
                    // shows the same text as a toast; no result is shown.
                    binding.titleText.text= activity.getString(R.string.enter_data)
                    (binding.extraRow as TextView).text=""
                    val message = activity.getString(R.string.enter_data)
                    ToastUtils.show(activity, message)
                }
            }
            else -> {
                // Reset returns selectedAlloyIndex to 0, the same value that position 0 would
                // store, then clears the input and its focus.
                activity.selectedAlloyIndex = 0
                val binding = activity.binding
                val emailEditText = binding.editTextWeightLigatura
                emailEditText.setText("")
                emailEditText.clearFocus()
                (binding.extraView as Spinner).setSelection(0)
                // Both result views are emptied so that no earlier result stays visible after the
                // reset.
                binding.titleText.text=""
                (binding.extraRow as TextView).text=""
            }
        }
    }
}
