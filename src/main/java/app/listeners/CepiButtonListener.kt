/*
 * Turns taps on a chain-calculation screen into one of four behaviours, picked by the action code
 * given at construction: back navigation, showing an image dialog, running a calculation, or
 * clearing the form. The calculation reads the chain type from a spinner and six numbers from text
 * fields. It substitutes zero for a missing allowance or correction and stops with a message on
 * zero or inconsistent values. It then runs one of eleven formula variants, each returning a
 * ten-element list whose first element is a layout code. A second `when` on that code formats the
 * remaining values into the result and details views. All state lives in the CepiActivity binding;
 * the listener only reads and writes it.
 */
package app.listeners

import android.view.View

import dialogs.DialogHelper
import math.MathUtils
import text.DoubleInputReader
import utils.ToastUtils

import kotlin.math.pow
import kotlin.math.sqrt

import ru.renvivia.jewelercalculator.R
import ru.renvivia.jewelercalculator.calculations.CepiActivity

/**
 * CepiButtonListener handles all button interactions for Cepi calculations
 */
class CepiButtonListener(
    private val activity: CepiActivity,
    private val action: Int
) : View.OnClickListener {
    
    override fun onClick(v: View) {
        // action is fixed for each listener instance, so each button needs its own instance; any
        // code other than 0, 1 or 2 falls into the clearing branch at the end.
        when (action) {
            0 -> {
                // Trigger system back navigation
                activity.onBackPressedDispatcher.onBackPressed()
            }
            1 -> {
                // selectedIndex must be a valid index into imageIds, otherwise the lookup throws
                // before any dialog is shown.
                DialogHelper.show(activity.imageIds[activity.selectedIndex], activity.supportFragmentManager)
            }
            2 -> {
                // The keyboard is dismissed before any input is read, so it closes whether or not
                // validation passes.
                activity.hideKeyboards()
                
                // The spinner position is already an Int, so the conversion always succeeds; -1,
                // which a spinner reports when nothing is selected, reaches the else variant
                // below.
                val caseUsed = activity.binding.chainTypeSpinner.selectedItemPosition.toString().toIntOrNull()
                // readDouble can return null, and the code below treats null as unusable input;
                // density, length, mass and ratio must all be non-null for the calculation to run.
                val density = DoubleInputReader.readDouble(activity.binding.densityInput)
                val length = DoubleInputReader.readDouble(activity.binding.lengthInput)
                val massa = DoubleInputReader.readDouble(activity.binding.massInput)
                val ratio = DoubleInputReader.readDouble(activity.binding.ratioInput)
                var pripuskKam = DoubleInputReader.readDouble(activity.binding.allowanceInput)
                
                // A null allowance is not an error: the field is rewritten to 0 so the screen
                // shows the value actually used.
                if (pripuskKam == null) {
                    activity.binding.allowanceInput.setText("0")
                    pripuskKam = 0.0
                }
                
                var klejkostStoneType = DoubleInputReader.readDouble(activity.binding.correctionInput)
                
                // A null correction likewise resets both the correction spinner and its field to
                // their zero state before the calculation continues.
                if (klejkostStoneType == null) {
                    activity.binding.correctionSpinner.setSelection(0)
                    activity.binding.correctionInput.setText("0")
                    klejkostStoneType = 0.0
                }
                
                // caseUsed is never null here, so this guard turns on the four required numbers;
                // if any of them is null, the final else branch clears the results and shows the
                // invalid-input message.
                if (caseUsed != null && density != null && length != null && massa != null && ratio != null) {
                    // The checks run in a fixed order and each returns at its first failure, so
                    // density 0 together with length 0 shows only the density message.
                    if (density == 0.0) {
                        activity.clearResults()
                        // Each failure path clears earlier results first, so an old answer is
                        // never left next to the error text.
                        activity.binding.resultText.text = activity.getString(R.string.erortikmenogoneZero)
                        ToastUtils.show(activity, activity.getString(R.string.vardianepravilni))
                        return
                    }
                    
                    if (length == 0.0) {
                        activity.clearResults()
                        activity.binding.resultText.text = activity.getString(R.string.erortikmenogotolZero)
                        ToastUtils.show(activity, activity.getString(R.string.vardianepravilni))
                        return
                    }
                    
                    if (massa == 0.0) {
                        activity.clearResults()
                        activity.binding.resultText.text = activity.getString(R.string.erormassaZERO)
                        ToastUtils.show(activity, activity.getString(R.string.vardianepravilni))
                        return
                    }
                    
                    // Together with the zero-length check, this keeps length minus allowance
                    // positive, which every variant uses as its base length; length 50 with
                    // allowance 50 stops here.
                    if (pripuskKam >= length) {
                        activity.clearResults()
                        activity.binding.resultText.text = activity.getString(R.string.pripuskKameniBolshe)
                        ToastUtils.show(activity, activity.getString(R.string.pripuskKameniBolshe))
                        return
                    }
                    
                    // Ratio is checked last; every variant multiplies it by the wire value to get
                    // rigel.
                    if (ratio == 0.0) {
                        activity.clearResults()
                        activity.binding.resultText.text = activity.getString(R.string.erorZnamerZero)
                        ToastUtils.show(activity, activity.getString(R.string.vardianepravilni))
                        return
                    }
                    
                    // Only variant 0 reads this flag; when it is true, 9% is added to the input
                    // mass before the wire size is solved.
                    val cepiLivIsNew = activity.initialized
                    
                    // Each variant works on the length minus the allowance, reduced by the correction factor
                    val answer = when (caseUsed) {
                        0 -> {
                            if (cepiLivIsNew) {
                                // klejkostStone is the correction value squared over 1000, so 10
                                // gives 0.1. effectiveLength removes that fraction from the length
                                // left after the allowance: length 50, allowance 5 and correction
                                // 10 give 45 - 4.5 = 40.5. Every variant repeats these three
                                // lines.
                                val klejkostStone = MathUtils.round(klejkostStoneType * klejkostStoneType / 1000, 100.0)
                                val lengthDiff = length - pripuskKam
                                val effectiveLength = lengthDiff - klejkostStone * lengthDiff
                                // Adds 9% to the chain mass
                                val percent = 9 * massa / 100
                                // With massa 10, percent is 0.9 and newMassaCepi is 10.9.
                                val newMassaCepi = massa + percent
                                // provoloka is solved from mass = provoloka² × effectiveLength ×
                                // density / 17. chainMassa reverses the same relation with the
                                // rounded provoloka, so it differs from the mass used only by
                                // rounding.
                                val provoloka = MathUtils.round(sqrt(newMassaCepi * 17 / effectiveLength / density), 100.0)
                                val rigel = MathUtils.round(ratio * provoloka, 10.0)
                                val chainMassa = MathUtils.round(provoloka.pow(2.0) * effectiveLength * density / 17, 100.0)
                                // In this variant pripoy is taken out of chainMassa (4%) rather
                                // than added on top, massaPripoy is chainMassa rounded again, and
                                // pripil is 91% of it.
                                val pripoy = MathUtils.round(chainMassa * 0.04, 100.0)
                                val massaBezPripoy = MathUtils.round(chainMassa - pripoy, 100.0)
                                val massaPripoy = MathUtils.round(chainMassa, 100.0)
                                val pripil = MathUtils.round(massaPripoy * 0.91, 100.0)
                                
                                // Layout code 1.0 selects the display branch that also prints
                                // width and height derived from wire and rigel.
                                listOf(1.0, provoloka, rigel, ratio, massaBezPripoy, pripoy, massaPripoy, pripil, 0.0, 0.0)
                            } else {
                                val klejkostStone = MathUtils.round(klejkostStoneType * klejkostStoneType / 1000, 100.0)
                                val lengthDiff = length - pripuskKam
                                val effectiveLength = lengthDiff - klejkostStone * lengthDiff
                                // Same steps as the branch above, but solved from the unmodified
                                // massa.
                                val provoloka = MathUtils.round(sqrt(massa * 17 / effectiveLength / density), 100.0)
                                val rigel = MathUtils.round(ratio * provoloka, 10.0)
                                val chainMassa = MathUtils.round(provoloka.pow(2.0) * effectiveLength * density / 17, 100.0)
                                val pripoy = MathUtils.round(chainMassa * 0.04, 100.0)
                                val massaBezPripoy = MathUtils.round(chainMassa - pripoy, 100.0)
                                val massaPripoy = MathUtils.round(chainMassa, 100.0)
                                val pripil = MathUtils.round(massaPripoy * 0.91, 100.0)
                                
                                listOf(1.0, provoloka, rigel, ratio, massaBezPripoy, pripoy, massaPripoy, pripil, 0.0, 0.0)
                            }
                        }
                        1 -> {
                            val klejkostStone = MathUtils.round(klejkostStoneType * klejkostStoneType / 1000, 100.0)
                            val lengthDiff = length - pripuskKam
                            val effectiveLength = lengthDiff - klejkostStone * lengthDiff
                            // Constant 15 is used in both the solve and the reverse step. With
                            // effectiveLength 40.5, massa 10 and density 10, provoloka is sqrt(150
                            // / 405) ≈ 0.61 and chainMassa comes back to about 10.
                            val provoloka = MathUtils.round(sqrt(massa * 15 / effectiveLength / density), 100.0)
                            val rigel = MathUtils.round(ratio * provoloka, 10.0)
                            val chainMassa = MathUtils.round(provoloka.pow(2.0) * effectiveLength * density / 15, 100.0)
                            // Here solder is added on top: 8% of 10 is 0.8, massaPripoy is about
                            // 10.8, and pripil keeps 91% of that, about 9.83.
                            val pripoy = MathUtils.round(0.08 * chainMassa, 100.0)
                            val massaPripoy = MathUtils.round(chainMassa + pripoy, 100.0)
                            val pripil = MathUtils.round(massaPripoy * 0.91, 100.0)
                            
                            // Code 2.0 has no display branch of its own and is shown by the
                            // general layout.
                            listOf(2.0, provoloka, rigel, ratio, chainMassa, pripoy, massaPripoy, pripil, 0.0, 0.0)
                        }
                        2 -> {
                            val klejkostStone = MathUtils.round(klejkostStoneType * klejkostStoneType / 1000, 100.0)
                            val lengthDiff = length - pripuskKam
                            val effectiveLength = lengthDiff - klejkostStone * lengthDiff
                            // roundedLength trims a further 4% from effectiveLength before it is
                            // rounded with factor 1.0.
                            val roundedLength = MathUtils.round(effectiveLength - 0.04 * effectiveLength, 1.0)
                            // The two terms net to massa × 1.09, so massa 10 gives 10.9.
                            val adjustedMassa = 0.15 * massa - massa * 0.06 + massa
                            // massaPripuska is 6% of adjustedMassa squared, rounded with factor
                            // 1.0 and then divided by 100; for 10.9 that is 0.06 × 118.81 ≈ 7.13
                            // before rounding and division.
                            val massaPripuska = MathUtils.round(0.06 * adjustedMassa * adjustedMassa, 1.0) / 100
                            val doubledRatio = 2 * ratio
                            // The radicand scales with (2 × ratio - 1) / (2 × ratio + 1), so it is
                            // positive only for ratio above 0.5. At ratio 0.5 provoloka is 0, and
                            // below that the square root of a negative number yields NaN.
                            val provoloka = MathUtils.round(
                                sqrt((doubledRatio - 1) * (15 * adjustedMassa) / ((doubledRatio + 1) * (roundedLength * density))),
                                100.0
                            )
                            // Unlike most variants, rigel here is rounded with factor 100.0.
                            val rigel = MathUtils.round(ratio * provoloka, 100.0)
                            // Example: ratio 3 and provoloka 1 give outerSize 5.2 and innerSize
                            // 1.1 × 5.2 - 1 = 4.72.
                            val outerSize = MathUtils.round((ratio + 2.2) * provoloka, 100.0)
                            val innerSize = MathUtils.round(1.1 * outerSize - provoloka, 100.0)
                            
                            // Slot 4 carries outerSize, slot 6 carries massaPripuska and slot 7
                            // carries innerSize; layout 3.0 labels them as outer size, solder and
                            // inner size.
                            listOf(3.0, provoloka, rigel, ratio, outerSize, 0.0, massaPripuska, innerSize, 0.0, 0.0)
                        }
                        3 -> {
                            val klejkostStone = MathUtils.round(klejkostStoneType * klejkostStoneType / 1000, 100.0)
                            val lengthDiff = length - pripuskKam
                            val effectiveLength = lengthDiff - klejkostStone * lengthDiff
                            // Constant 6.9 is used in both the solve and the reverse step; pripoy
                            // adds 12% and pripil keeps 88% of the soldered mass.
                            val provoloka = MathUtils.round(sqrt(massa * 6.9 / effectiveLength / density), 100.0)
                            val rigel = MathUtils.round(ratio * provoloka, 10.0)
                            val chainMassa = MathUtils.round(provoloka.pow(2.0) * effectiveLength * density / 6.9, 100.0)
                            val pripoy = MathUtils.round(0.12 * chainMassa, 100.0)
                            val massaPripoy = MathUtils.round(chainMassa + pripoy, 100.0)
                            val pripil = MathUtils.round(0.88 * massaPripoy, 100.0)
                            
                            listOf(4.0, provoloka, rigel, ratio, chainMassa, pripoy, massaPripoy, pripil, 0.0, 0.0)
                        }
                        4 -> {
                            val klejkostStone = MathUtils.round(klejkostStoneType * klejkostStoneType / 1000, 100.0)
                            val lengthDiff = length - pripuskKam
                            val effectiveLength = lengthDiff - klejkostStone * lengthDiff
                            // Constant 42 is used in both directions; pripoy adds 2% and pripil
                            // keeps 96% of the soldered mass.
                            val provoloka = MathUtils.round(sqrt(massa * 42 / effectiveLength / density), 100.0)
                            val rigel = MathUtils.round(ratio * provoloka, 10.0)
                            val chainMassa = MathUtils.round(provoloka.pow(2.0) * effectiveLength * density / 42, 100.0)
                            val pripoy = MathUtils.round(chainMassa * 0.02, 100.0)
                            val massaPripoy = MathUtils.round(chainMassa + pripoy, 100.0)
                            val pripil = MathUtils.round(0.96 * massaPripoy, 100.0)
                            
                            listOf(5.0, provoloka, rigel, ratio, chainMassa, pripoy, massaPripoy, pripil, 0.0, 0.0)
                        }
                        5 -> {
                            val klejkostStone = MathUtils.round(klejkostStoneType * klejkostStoneType / 1000, 100.0)
                            val lengthDiff = length - pripuskKam
                            val effectiveLength = lengthDiff - klejkostStone * lengthDiff
                            // Constant 32 is used in both directions, with 2% solder added and 94%
                            // kept for pripil.
                            val provoloka = MathUtils.round(sqrt(massa * 32 / effectiveLength / density), 100.0)
                            val rigel = MathUtils.round(ratio * provoloka, 10.0)
                            // ogol is provoloka divided by 1.46 and oglovOgol is rigel plus
                            // provoloka. With provoloka 1.46 and ratio 3, these are 1.0 and 4.38 +
                            // 1.46 = 5.84 before rounding. They fill slots 8 and 9, which only
                            // layout 6.0 prints.
                            val ogol = MathUtils.round(provoloka / 1.46, 100.0)
                            val oglovOgol = MathUtils.round(rigel + provoloka, 100.0)
                            val chainMassa = MathUtils.round(provoloka.pow(2.0) * effectiveLength * density / 32, 100.0)
                            val pripoy = MathUtils.round(chainMassa * 0.02, 100.0)
                            val massaPripoy = MathUtils.round(chainMassa + pripoy, 100.0)
                            val pripil = MathUtils.round(massaPripoy * 0.94, 100.0)
                            
                            listOf(6.0, provoloka, rigel, ratio, chainMassa, pripoy, massaPripoy, pripil, ogol, oglovOgol)
                        }
                        6 -> {
                            val klejkostStone = MathUtils.round(klejkostStoneType * klejkostStoneType / 1000, 100.0)
                            val lengthDiff = length - pripuskKam
                            val effectiveLength = lengthDiff - klejkostStone * lengthDiff
                            // provoloka is solved with constant 57, but chainMassa below is not
                            // the reverse of that relation. It multiplies provoloka² by (0.43 ×
                            // provoloka + rigel) × 1.15 × 3.14 × 0.386 and by density × 0.01 ×
                            // effectiveLength / rigel, so it can differ from the input mass by
                            // more than rounding.
                            val provoloka = MathUtils.round(sqrt(57 * massa / effectiveLength / density), 100.0)
                            val rigel = MathUtils.round(ratio * provoloka, 10.0)
                            val chainMassa = MathUtils.round(
                                provoloka.pow(2.0) * ((0.43 * provoloka + rigel) * 1.15 * 3.14 * 0.386) * density * 0.01 *
                                        effectiveLength / rigel,
                                100.0
                            )
                            val pripoy = MathUtils.round(chainMassa * 0.02, 100.0)
                            val massaPripoy = MathUtils.round(chainMassa + pripoy, 100.0)
                            // pripil here is rigel × provoloka rather than a share of massaPripoy;
                            // it still lands in slot 7, which the general layout prints under the
                            // final mass label.
                            val pripil = MathUtils.round(rigel * provoloka, 100.0)
                            
                            listOf(7.0, provoloka, rigel, ratio, chainMassa, pripoy, massaPripoy, pripil, 0.0, 0.0)
                        }
                        7 -> {
                            val klejkostStone = MathUtils.round(klejkostStoneType * klejkostStoneType / 1000, 100.0)
                            val lengthDiff = length - pripuskKam
                            val effectiveLength = lengthDiff - klejkostStone * lengthDiff
                            val provoloka = MathUtils.round(sqrt(massa * 11 / effectiveLength / density), 100.0)
                            val rigel = MathUtils.round(ratio * provoloka, 10.0)
                            val chainMassa = MathUtils.round(provoloka.pow(2.0) * effectiveLength * density / 11, 100.0)
                            // Constant 11 is used in both directions; od adds 4% as solder, od2 is
                            // the soldered mass and od3 keeps 80% of it. Slot 4 is 0.0 in this
                            // variant's list.
                            val od = MathUtils.round(chainMassa * 0.04, 100.0)
                            val od2 = MathUtils.round(chainMassa + od, 100.0)
                            val od3 = MathUtils.round(0.8 * od2, 100.0)
                            
                            listOf(8.0, provoloka, rigel, ratio, 0.0, od, od2, od3, 0.0, 0.0)
                        }
                        8 -> {
                            val klejkostStone = MathUtils.round(klejkostStoneType * klejkostStoneType / 1000, 100.0)
                            val lengthDiff = length - pripuskKam
                            val effectiveLength = lengthDiff - klejkostStone * lengthDiff
                            // pow(0.5) is a square root. provoloka is rounded with factor 10.0
                            // instead of 100.0, and that coarser value feeds rigel and the reverse
                            // mass with constant 33.8.
                            val provoloka = MathUtils.round((massa * 33.8 / effectiveLength / density).pow(0.5), 10.0)
                            val rigel = MathUtils.round(ratio * provoloka, 10.0)
                            val chainMassa = MathUtils.round(provoloka.pow(2.0) * effectiveLength * density / 33.8, 100.0)
                            val od = MathUtils.round(chainMassa * 0.02, 100.0)
                            val od2 = MathUtils.round(chainMassa + od, 100.0)
                            // This variant adds 2% solder and keeps 87% of the soldered mass.
                            val od3 = MathUtils.round(od2 * 0.87, 100.0)
                            
                            listOf(9.0, provoloka, rigel, ratio, chainMassa, od, od2, od3, 0.0, 0.0)
                        }
                        9 -> {
                            val klejkostStone = MathUtils.round(klejkostStoneType * klejkostStoneType / 1000, 100.0)
                            val lengthDiff = length - pripuskKam
                            val effectiveLength = lengthDiff - klejkostStone * lengthDiff
                            // Constant 18.0 is used in both directions, and rigel is rounded with
                            // factor 100.0.
                            val provoloka = MathUtils.round((massa * 18.0 / effectiveLength / density).pow(0.5), 100.0)
                            val rigel = MathUtils.round(provoloka * ratio, 100.0)
                            val chainMassa = MathUtils.round(provoloka * provoloka * density * effectiveLength / 18.0, 100.0)
                            
                            // pripuskNaRezali is 4.6 × provoloka and massaDlyaLiteinogo is 1.174
                            // times that, both rounded with factor 10.0; provoloka 1 gives 4.6 and
                            // about 5.4. Layout 10.0 prints them under the size and enlarged-size
                            // labels in rigelText units.
                            val pripuskNaRezali = MathUtils.round(4.6 * provoloka, 10.0)
                            val massaDlyaLiteinogo = MathUtils.round(pripuskNaRezali * 1.174, 10.0)
                            
                            listOf(10.0, provoloka, rigel, ratio, chainMassa, pripuskNaRezali, massaDlyaLiteinogo, 0.0, 0.0, 0.0)
                        }
                        else -> {
                            // This branch handles spinner positions above 9 and -1. It matches
                            // variant 9, except that it uses constant 11.0 and a factor of 5.0 for
                            // pripuskNaRezali.
                            val klejkostStone = MathUtils.round(klejkostStoneType * klejkostStoneType / 1000, 100.0)
                            val lengthDiff = length - pripuskKam
                            val effectiveLength = lengthDiff - klejkostStone * lengthDiff
                            val provoloka = MathUtils.round((massa * 11.0 / effectiveLength / density).pow(0.5), 100.0)
                            val rigel = MathUtils.round(provoloka * ratio, 100.0)
                            val chainMassa = MathUtils.round(provoloka * provoloka * density * effectiveLength / 11.0, 100.0)
                            
                            val pripuskNaRezali = MathUtils.round(provoloka * 5.0, 10.0)
                            val massaDlyaLiteinogo = MathUtils.round(pripuskNaRezali * 1.174, 10.0)
                            
                            listOf(11.0, provoloka, rigel, ratio, chainMassa, pripuskNaRezali, massaDlyaLiteinogo, 0.0, 0.0, 0.0)
                        }
                    }
                    
                    // Use string resources for output
                    val massaText = activity.getString(R.string.massa)
                    // All labels are fetched up front, whether or not the chosen layout uses them;
                    // ratioLabel reads the same string that is shown when ratio is zero.
                    val rigelText = activity.getString(R.string.rigel)
                    val zagotovkaText = activity.getString(R.string.zagotovka)
                    val uText = activity.getString(R.string.u)
                    val ratioLabel = activity.getString(R.string.erorZnamerZero)
                    val chainMassLabel = activity.getString(R.string.cepi_chain_mass)
                    val solderLabel = activity.getString(R.string.cepi_solder)
                    val solderedMassLabel = activity.getString(R.string.cepi_soldered_mass)
                    val finalMassLabel = activity.getString(R.string.cepi_final_mass)
                    val reserveText = activity.getString(R.string.reserveText)
                    val sizeLabel = activity.getString(R.string.cepi_size)
                    val outerSizeLabel = activity.getString(R.string.cepi_outer_size)
                    val innerSizeLabel = activity.getString(R.string.cepi_inner_size)
                    val reducedSizeLabel = activity.getString(R.string.cepi_reduced_size)
                    val totalSizeLabel = activity.getString(R.string.cepi_total_size)
                    val blankMassLabel = activity.getString(R.string.cepi_blank_mass)
                    val enlargedSizeLabel = activity.getString(R.string.cepi_enlarged_size)
                    val widthLabel = activity.getString(R.string.cepi_width)
                    val heightLabel = activity.getString(R.string.cepi_height)
                    
                    // Slots are unpacked by position, and their meaning differs between variants.
                    // For example, slot 4 is chain mass in most variants, outer size for code 3.0
                    // and 0.0 for code 8.0, so these variable names fit only some layouts.
                    val wire = answer[1]
                    val rigel = answer[2]
                    val knife = answer[3]
                    val pripoyItem = answer[4]
                    val noniePripoy = answer[5]
                    val massaPenPripoya = answer[6]
                    val upakovki = answer[7]
                    val pripoyV = answer[8]
                    val zagolovok = answer[9]
                    
                    // Exact == on the code works because each variant stores a literal such as
                    // 1.0; codes 2.0, 4.0, 5.0, 7.0 and 9.0 fall through to the general layout at
                    // the end.
                    when {
                        answer[0] == 1.0 -> {
                            val sb1 = StringBuilder()
                                .append(zagotovkaText).append(' ').append(wire).append(' ').append(rigelText).append('\n')
                                .append(uText).append(' ').append(rigel).append(' ').append(rigelText).append("\n\n")
                                .append(finalMassLabel).append(' ').append(upakovki).append(' ').append(massaText).append("\n\n")
                            activity.binding.resultText.text = sb1.toString()
                            
                            // Width is wire × 0.5 + 2 × rigel and height is wire × 1.2 + rigel,
                            // computed from the already rounded values; wire 0.6 and rigel 1.8
                            // give 3.9 and 2.52.
                            val sb2 = StringBuilder()
                                .append(ratioLabel).append(' ').append(knife).append('\n')
                                .append(solderLabel).append(' ').append(noniePripoy).append(' ').append(massaText).append('\n')
                                .append(solderedMassLabel).append(' ').append(massaPenPripoya).append(' ').append(massaText).append('\n')
                                .append(chainMassLabel).append(' ').append(pripoyItem).append(' ').append(massaText).append("\n\n")
                                .append(widthLabel).append(": ").append(wire * 0.5 + 2 * rigel).append(' ').append(rigelText).append('\n')
                                .append(heightLabel).append(": ").append(wire * 1.2 + rigel).append(' ').append(rigelText).append("\n\n")
                            activity.binding.detailsText.text = sb2.toString()
                        }
                        // In the variant 2 layout the result holds only wire and rigel, while the
                        // details show ratio, outer and inner size, and massaPripuska under the
                        // solder label.
                        answer[0] == 3.0 -> {
                            val sb1 = StringBuilder()
                                .append(zagotovkaText).append(' ').append(wire).append(' ').append(rigelText).append('\n')
                                .append(uText).append(' ').append(rigel).append(' ').append(rigelText).append("\n\n")
                            activity.binding.resultText.text = sb1.toString()
                            
                            val sb2 = StringBuilder()
                                .append(ratioLabel).append(' ').append(knife).append("\n\n")
                                .append(outerSizeLabel).append(' ').append(pripoyItem).append(' ').append(rigelText).append('\n')
                                .append(innerSizeLabel).append(' ').append(upakovki).append(' ').append(rigelText).append("\n\n")
                                .append(solderLabel).append(' ').append(massaPenPripoya).append(' ').append(massaText).append("\n\n\n")
                            activity.binding.detailsText.text = sb2.toString()
                        }
                        // This is the only layout that prints slots 8 and 9, under the
                        // reduced-size and total-size labels.
                        answer[0] == 6.0 -> {
                            val sb1 = StringBuilder()
                                .append(zagotovkaText).append(' ').append(wire).append(' ').append(rigelText).append('\n')
                                .append(uText).append(' ').append(rigel).append(' ').append(rigelText).append("\n\n")
                                .append(reducedSizeLabel).append(' ').append(pripoyV).append(' ').append(rigelText).append('\n')
                                .append(totalSizeLabel).append(' ').append(zagolovok).append(' ').append(rigelText).append("\n\n")
                            activity.binding.resultText.text = sb1.toString()
                            
                            val sb2 = StringBuilder()
                                .append(ratioLabel).append(' ').append(knife).append("\n\n")
                                .append(chainMassLabel).append(' ').append(pripoyItem).append(' ').append(massaText).append('\n')
                                .append(solderLabel).append(' ').append(noniePripoy).append(' ').append(massaText).append('\n')
                                .append(solderedMassLabel).append(' ').append(massaPenPripoya).append(' ').append(massaText).append('\n')
                                .append(finalMassLabel).append(' ').append(upakovki).append(' ').append(massaText).append("\n\n\n")
                            activity.binding.detailsText.text = sb2.toString()
                        }
                        // The code 8.0 layout prints wire, rigel and the ratio line only.
                        answer[0] == 8.0 -> {
                            val sb1 = StringBuilder()
                                .append(zagotovkaText).append(' ').append(wire).append(' ').append(rigelText).append('\n')
                                .append(uText).append(' ').append(rigel).append(' ').append(rigelText).append("\n\n")
                            activity.binding.resultText.text = sb1.toString()
                            
                            activity.binding.detailsText.text = "$ratioLabel $knife\n\n\n"
                        }
                        // Codes 10.0 and 11.0 print the same lines and differ only in the number
                        // of trailing blank lines.
                        answer[0] == 10.0 -> {
                            val sb1 = StringBuilder()
                                .append(zagotovkaText).append(' ').append(wire).append(' ').append(rigelText).append('\n')
                                .append(uText).append(' ').append(rigel).append(' ').append(rigelText).append("\n\n")
                            activity.binding.resultText.text = sb1.toString()
                            
                            val sb2 = StringBuilder()
                                .append(blankMassLabel).append(' ').append(pripoyItem).append(' ').append(massaText).append("\n\n")
                                .append(ratioLabel).append(' ').append(knife).append("\n\n")
                                .append(sizeLabel).append(' ').append(noniePripoy).append(' ').append(rigelText).append('\n')
                                .append(enlargedSizeLabel).append(' ').append(massaPenPripoya).append(' ').append(rigelText).append("\n\n\n")
                            activity.binding.detailsText.text = sb2.toString()
                        }
                        answer[0] == 11.0 -> {
                            val sb1 = StringBuilder()
                                .append(zagotovkaText).append(' ').append(wire).append(' ').append(rigelText).append('\n')
                                .append(uText).append(' ').append(rigel).append(' ').append(rigelText).append("\n\n")
                            activity.binding.resultText.text = sb1.toString()
                            
                            val sb2 = StringBuilder()
                                .append(blankMassLabel).append(' ').append(pripoyItem).append(' ').append(massaText).append("\n\n")
                                .append(ratioLabel).append(' ').append(knife).append("\n\n")
                                .append(sizeLabel).append(' ').append(noniePripoy).append(' ').append(rigelText).append('\n')
                                .append(enlargedSizeLabel).append(' ').append(massaPenPripoya).append(' ').append(rigelText).append("\n\n")
                            activity.binding.detailsText.text = sb2.toString()
                        }
                        else -> {
                            // Used by codes 2.0, 4.0, 5.0, 7.0 and 9.0: slot 7 appears under the
                            // final mass label in the result, and slots 4 to 6 appear as chain
                            // mass, solder and soldered mass in the details.
                            val sb1 = StringBuilder()
                                .append(zagotovkaText).append(' ').append(wire).append(' ').append(rigelText).append('\n')
                                .append(uText).append(' ').append(rigel).append(' ').append(rigelText).append("\n\n")
                                .append(finalMassLabel).append(' ').append(upakovki).append(' ').append(massaText).append("\n\n")
                            activity.binding.resultText.text = sb1.toString()
                            
                            val sb2 = StringBuilder()
                                .append(ratioLabel).append(' ').append(knife).append("\n\n")
                                .append(chainMassLabel).append(' ').append(pripoyItem).append(' ').append(massaText).append('\n')
                                .append(solderLabel).append(' ').append(noniePripoy).append(' ').append(massaText).append('\n')
                                .append(solderedMassLabel).append(' ').append(massaPenPripoya).append(' ').append(massaText).append("\n\n\n")
                            activity.binding.detailsText.text = sb2.toString()
                        }
                    }
                    
                    // The note is written only after a successful calculation.
                    activity.binding.noteText.text = reserveText
                    
                } else {
                    // Reached when density, length, mass or ratio could not be read.
                    activity.clearResults()
                    activity.binding.resultText.text = activity.getString(R.string.vardianepravilni)
                    ToastUtils.show(activity, activity.getString(R.string.vardianepravilni))
                }
            }
            else -> {
                // Clears all three output views and the allowance, length, mass and ratio inputs.
                // The density field, the correction field and the chain type spinner keep their
                // values.
                activity.hideKeyboards()
                
                // Clear all result fields
                activity.binding.resultText.text = ""
                activity.binding.detailsText.text = ""
                activity.binding.noteText.text = ""
                
                // Clear all input fields
                activity.binding.allowanceInput.setText("")
                activity.binding.lengthInput.setText("")
                activity.binding.massInput.setText("")
                activity.binding.ratioInput.setText("")
                
                // Reset spinners
                activity.binding.correctionSpinner.setSelection(0)
                activity.binding.materialSpinner.setSelection(0)
            }
        }
    }
}
