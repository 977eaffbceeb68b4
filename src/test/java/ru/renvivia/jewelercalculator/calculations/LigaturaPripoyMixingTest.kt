/*
 * Tests the alloy-addition, solder and mixing calculators at grid positions 1, 3 and 4. Some tests
 * first pick a metal radio button and a spinner item, then call idle() so the new list and
 * selection apply before the weight is typed. Each test then presses one button and checks
 * substrings of a result view or the latest toast. The mixing tests also feed a source fineness
 * equal to the target, which must be refused.
 */
package ru.renvivia.jewelercalculator.calculations

import android.widget.Spinner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.renvivia.jewelercalculator.R

/** Ligatura, Pripoy and Mixing. */
class LigaturaPripoyMixingTest : GridTest() {

    @Test
    fun ligaturaGoldFirstAlloyAdditions() {
        val l = openGrid(1)
        l.type(R.id.editTextLigatura to "7.5")
        l.press(R.id.btnClear) // the button labelled "calculate" (ids swapped in the layout)
        // 10.0 equals 7.5/0.750, and 1.25 is half of the remaining 2.5 g.
        assertTrue(l.text(R.id.textViewResult), l.text(R.id.textViewResult).contains("10.0 "))
        assertTrue(l.text(R.id.textViewTitle), l.text(R.id.textViewTitle).contains("1.25 "))
    }

    @Test
    fun ligaturaSilverUsesFinenessList() {
        val l = openGrid(1)
        l.press(R.id.radioButtonSilver)
        // With item 2, 9.25 g yields 10.0 g, a ratio of 0.925, and 10.0 − 9.25 = 0.75.
        l.findViewById<Spinner>(R.id.spinnerLigatura).setSelection(2)
        idle()
        l.type(R.id.editTextLigatura to "9.25")
        l.press(R.id.btnClear)
        assertTrue(l.text(R.id.textViewResult), l.text(R.id.textViewResult).contains("10.0 "))
        assertTrue(l.text(R.id.textViewTitle), l.text(R.id.textViewTitle).contains("0.75 "))
    }

    @Test
    fun ligaturaEmptyWeightShowsEnterData() {
        val l = openGrid(1)
        // The weight is left empty.
        l.press(R.id.btnClear)
        assertEquals(l.getString(R.string.enter_data), toast())
    }

    @Test
    fun pripoyGoldSolderComponents() {
        val p = openGrid(3)
        p.type(R.id.editTextWeightPripoy to "10")
        p.press(R.id.buttonCalculatePripoy)
        val result = p.text(R.id.resultPripoy)
        // For 10 g of gold solder, the Au and Ag parts and the 10.0 total are checked.
        listOf("(Au): 7.5 ", "(Ag): 1.05 ", ": 10.0 ").forEach { assertTrue(result, result.contains(it)) }
    }

    @Test
    fun pripoySilverSolderComponentsAddUpToTheWeight() {
        val p = openGrid(3)
        p.press(R.id.radioButtonSilverPripoy)
        // Item 7 of the silver solder list is selected.
        p.findViewById<Spinner>(R.id.spinnerPripoy).setSelection(7)
        idle()
        p.type(R.id.editTextWeightPripoy to "10")
        p.press(R.id.buttonCalculatePripoy)
        val result = p.text(R.id.resultPripoy)
        // Ag 70, Cu 26, Zn 4
        listOf("(Ag) 7.0 ", "(Cu) 2.6 ", "(Zn) 0.4 ", ": 10.0 ").forEach { assertTrue(result, result.contains(it)) }
    }

    @Test
    fun pripoySilverWithBrassUsesPlatinumTable() {
        val p = openGrid(3)
        p.press(R.id.radioButtonSilverPripoy)
        // With item 13, the Ag part 6.5 and the other part 3.5 add up to 10.0.
        p.findViewById<Spinner>(R.id.spinnerPripoy).setSelection(13)
        idle()
        p.type(R.id.editTextWeightPripoy to "10")
        p.press(R.id.buttonCalculatePripoy)
        val result = p.text(R.id.resultPripoy)
        listOf("(Ag) 6.5 ", " 3.5 ", ": 10.0 ").forEach { assertTrue(result, result.contains(it)) }
    }

    @Test
    fun pripoyEmptyWeightShowsInputError() {
        val p = openGrid(3)
        p.press(R.id.buttonCalculatePripoy)
        assertEquals(p.getString(R.string.input_error), toast())
    }

    @Test
    fun mixingGramsToAdd() {
        val m = openGrid(4)
        m.type(R.id.editTextProba1Mixing to "375", R.id.editTextProba2Mixing to "750",
            R.id.editTextProba3Mixing to "585", R.id.editTextWeightMixing to "10")
        m.press(R.id.buttonCalculateMixing)
        // 10·375 + 750x = 585(10 + x) gives 165x = 2100, so x = 12.727 g of the 750 alloy, for a
        // total of 22.73 g.
        assertTrue(m.text(R.id.textViewResult2Mixing), m.text(R.id.textViewResult2Mixing).startsWith("12.727 "))
        assertTrue(m.text(R.id.textViewResult3Mixing), m.text(R.id.textViewResult3Mixing).contains(" 22.73 "))
    }

    @Test
    fun mixingSourceAlreadyAtTargetIsRefused() {
        val m = openGrid(4)
        m.type(R.id.editTextProba1Mixing to "585", R.id.editTextProba2Mixing to "750",
            R.id.editTextProba3Mixing to "585", R.id.editTextWeightMixing to "10")
        m.press(R.id.buttonCalculateMixing)
        // The first source already equals the target fineness of 585.
        assertEquals(m.getString(R.string.h_gold_separate_error), toast())
        // A target equal to the second source cannot be reached by adding it.
        m.type(R.id.editTextProba1Mixing to "375", R.id.editTextProba3Mixing to "750")
        m.press(R.id.buttonCalculateMixing)
        assertEquals(m.getString(R.string.error), toast())
        // The error text also replaces the first result view, not only the toast.
        assertEquals(m.getString(R.string.error), m.text(R.id.textViewResult1Mixing))
    }

    @Test
    fun mixingEmptyWeightShowsInputError() {
        val m = openGrid(4)
        m.type(R.id.editTextProba1Mixing to "375", R.id.editTextProba2Mixing to "750", R.id.editTextProba3Mixing to "585")
        m.press(R.id.buttonCalculateMixing)
        // All three finenesses are given but the weight is empty.
        assertEquals(m.getString(R.string.input_error), toast())
    }
}
