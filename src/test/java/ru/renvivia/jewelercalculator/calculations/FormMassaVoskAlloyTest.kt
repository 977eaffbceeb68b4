/*
 * Tests the flask-mix, wax-to-metal and alloy-correction calculators at grid positions 6, 7 and 2;
 * the last two need the purchase set. Each spinner selection is followed by idle() so its
 * selection callback runs before typing. Each calculation is a button press, read back from one
 * result view or from the latest toast. The alloy tests share a helper that starts from 10 g of
 * 750/250 aimed at 585/415. Several of them check that a refused press leaves nothing behind that
 * spoils the next press.
 */
package ru.renvivia.jewelercalculator.calculations

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import android.widget.Spinner
import ru.renvivia.jewelercalculator.R

/** FormMassa, Vosk (PRO) and Alloy (PRO). */
class FormMassaVoskAlloyTest : GridTest() {

    @Test
    fun formMassaPowderAndWaterByRatio() {
        val f = openGrid(6)
        // Spinner selection callbacks are posted, so idle() must run before the selected ratio
        // takes effect.
        f.findViewById<Spinner>(R.id.spinnerRatioFormWeight).setSelection(2)
        idle()
        f.type(R.id.editTextDiameterFormWeight to "10", R.id.editTextHeightFormWeight to "10", R.id.editTextNumberFlasksFormWeight to "1")
        f.press(R.id.buttonCalculateFormWeight)
        val result = f.text(R.id.textViewResultFormWeight)
        // Both figures come from one 10×10 flask at ratio item 2, so changing that item's ratio
        // changes both.
        listOf("= 1001.67 ", "= 380.63 ").forEach { assertTrue(result, result.contains(it)) }
    }

    @Test
    fun formMassaCoefficientModeWithLoss() {
        val f = openGrid(6)
        f.press(R.id.radioButtonCoefficientFormWeight)
        // Loss item 1 is the 10 % reduction applied to the result below.
        f.findViewById<Spinner>(R.id.spinnerLossFormWeight).setSelection(1)
        idle()
        f.type(R.id.editTextDiameterFormWeight to "2", R.id.editTextHeightFormWeight to "3",
            R.id.editTextNumberFlasksFormWeight to "2", R.id.editTextCoefficientFormWeight to "1")
        f.press(R.id.buttonCalculateFormWeight)
        // 2 flasks ⌀2×3: round(1.1·π·2²/4·3·2) = 21 cm³, coefficient 1, less 10 %
        assertTrue(f.text(R.id.textViewResultFormWeight), f.text(R.id.textViewResultFormWeight).startsWith(f.getString(R.string.parameter_gypsum) + " = 18.9 "))
    }

    @Test
    fun formMassaEmptyDiameterShowsEnterData() {
        val f = openGrid(6)
        f.type(R.id.editTextHeightFormWeight to "10")
        f.press(R.id.buttonCalculateFormWeight)
        assertEquals(f.getString(R.string.enter_data), toast())
    }

    @Test
    fun voskMetalWeightWithAllowance() {
        val v = openGrid(7, pro = true)
        v.type(R.id.editTextWeightVosk to "5")
        // Each press raises the counter by one, 15 in all.
        repeat(15) { v.press(R.id.counterPlusButton) }
        v.press(R.id.buttonCalculateVosk)
        // 110.98 equals 5·19.3·1.15 rounded to two places, set against the silver case below.
        assertEquals("110.98 " + v.getString(R.string.gr), v.text(R.id.weightResultTextVosk))
    }

    @Test
    fun voskSilverUsesSilverRatios() {
        val v = openGrid(7, pro = true)
        v.press(R.id.radioSilverVosk)
        v.type(R.id.editTextWeightVosk to "5")
        v.press(R.id.buttonCalculateVosk)
        // 52.5 equals 5·10.5, with the counter left untouched.
        assertEquals("52.5 " + v.getString(R.string.gr), v.text(R.id.weightResultTextVosk))
    }

    @Test
    fun voskEmptyWeightShowsCalculationError() {
        val v = openGrid(7, pro = true)
        v.press(R.id.buttonCalculateVosk)
        // An empty wax weight is reported as calculation_error, not enter_data.
        assertEquals(v.getString(R.string.calculation_error), toast())
    }

    /**
     * Both metal buttons are pressed before typing, and radioTwoSplav is pressed first when
     * requested, so that the typed values land in the right inputs.
     */
    private fun alloy750to585(twoParts: Boolean) = openGrid(2, pro = true).apply {
        press(R.id.buttonAuSplav); press(R.id.buttonAgSplav)
        if (twoParts) press(R.id.radioTwoSplav)
        type(R.id.editTextWeight1Splav to "10", R.id.editTextAu1Splav to "750", R.id.editTextAg1Splav to "250",
            R.id.editTextAuNewSplav to "585", R.id.editTextAgNewSplav to "415")
    }

    @Test
    fun alloyAdditionsToReachNewAlloy() {
        val a = alloy750to585(false)
        a.press(R.id.buttonCalculateSplav)
        val result = a.text(R.id.textResultSplav)
        // The 7.5 g of Au is kept at 585, so 7.5/0.585 = 12.821 g in total, and 12.821 − 10 = 2.82
        // g of Ag is added.
        listOf(a.getString(R.string.Ag) + ": 2.82 ", ": 12.821 ").forEach { assertTrue(result, result.contains(it)) }
        // Clear empties every field and the result.
        a.press(R.id.buttonClearSplav)
        listOf(R.id.textResultSplav, R.id.editTextWeight1Splav, R.id.editTextAu1Splav, R.id.editTextAgNewSplav).forEach { assertEquals("", a.text(it)) }
    }

    @Test
    fun alloyAfterARefusedZeroShareCalculatesTheNextInputsAlone() {
        val a = alloy750to585(false)
        // A target Au share of 0 is refused with alloy_zero_share.
        a.type(R.id.editTextAuNewSplav to "0", R.id.editTextAgNewSplav to "1000")
        a.press(R.id.buttonCalculateSplav)
        assertEquals(a.getString(R.string.alloy_zero_share), toast())
        a.type(R.id.editTextAuNewSplav to "585", R.id.editTextAgNewSplav to "415")
        // Getting the same 2.82 g again shows the refused press left no state that alters this
        // calculation.
        a.press(R.id.buttonCalculateSplav)
        assertTrue(a.text(R.id.textResultSplav), a.text(R.id.textResultSplav).contains(a.getString(R.string.Ag) + ": 2.82 "))
    }

    @Test
    fun alloyTwoPartsAddsSecondAlloy() {
        val a = alloy750to585(true)
        a.type(R.id.editTextWeight2Splav to "10", R.id.editTextAu2Splav to "585", R.id.editTextAg2Splav to "415")
        a.press(R.id.buttonCalculateSplav)
        // The second alloy adds 5.85 g of Au, giving 13.35 g, and 13.35/0.585 = 22.821 g in total.
        assertTrue(a.text(R.id.textResultSplav), a.text(R.id.textResultSplav).contains(": 22.821 "))
        // 100 g of 950/50 and 1 g of 500/500 hold 945.5 Au per mille: Au drops to 900 and is kept,
        // 95.5 g making 106.111 g, which needs 5.11 g more Ag (nothing is taken away).
        a.type(R.id.editTextWeight1Splav to "100", R.id.editTextAu1Splav to "950", R.id.editTextAg1Splav to "50",
            R.id.editTextWeight2Splav to "1", R.id.editTextAu2Splav to "500", R.id.editTextAg2Splav to "500",
            R.id.editTextAuNewSplav to "900", R.id.editTextAgNewSplav to "100")
        a.press(R.id.buttonCalculateSplav)
        val result = a.text(R.id.textResultSplav)
        listOf(a.getString(R.string.Ag) + ": 5.11 ", ": 106.111 ").forEach { assertTrue(result, result.contains(it)) }
    }

    @Test
    fun alloyTwoPartsWithAnEmptySecondShareIsRefusedThenCalculatesWhenFilled() {
        val a = alloy750to585(true)
        a.type(R.id.editTextWeight2Splav to "10", R.id.editTextAg2Splav to "1000")
        a.press(R.id.buttonCalculateSplav)
        // showedToast searches every toast shown so far, not just the latest.
        assertTrue(ShadowToast.showedToast(a.getString(R.string.enter_data) + " " + a.getString(R.string.Au)))
        // A refused press writes no result.
        assertEquals("", a.text(R.id.textResultSplav))
        a.type(R.id.editTextAu2Splav to "0")
        a.press(R.id.buttonCalculateSplav)
        // Ag drops most (625 -> 415): 12.5 g of Ag makes 30.12 g, which needs 10.12 g more Au.
        val result = a.text(R.id.textResultSplav)
        // The second alloy's Ag raises the mix to 12.5 g Ag in 20 g, that is 625 per mille, and
        // 12.5/0.415 = 30.12 g; 30.12·0.585 − 7.5 = 10.12 g.
        listOf(a.getString(R.string.Au) + ": 10.12 ", ": 30.12 ").forEach { assertTrue(result, result.contains(it)) }
    }

    @Test
    fun alloyEmptyShareIsLeftOutAndSumRefused() {
        val a = alloy750to585(false)
        a.type(R.id.editTextAuNewSplav to "")
        a.press(R.id.buttonCalculateSplav)
        // The Au warning comes first; the sum error is the latest toast, because with Au left out
        // only the Ag share of 415 is counted.
        assertTrue(ShadowToast.showedToast(a.getString(R.string.enter_data) + " " + a.getString(R.string.Au)))
        assertEquals(a.getString(R.string.alloy_sum_error), toast())
    }
}
