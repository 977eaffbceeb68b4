/*
 * Tests the tube, clasp and chain-link calculators at grid positions 12, 10 and 11; the last two
 * need the purchase. Each test types its inputs, presses the screen's calculate button, and reads
 * either substrings of the result or the latest toast. The cases cover a normal result, range
 * checks between related dimensions, and an empty field.
 */
package ru.renvivia.jewelercalculator.calculations

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.renvivia.jewelercalculator.R

/** Trubka, Zamok (PRO) and Concevic (PRO). */
class TrubkaZamokConcevicTest : GridTest() {

    @Test
    fun trubkaOuterTypeBlankLength() {
        val t = openGrid(12)
        t.type(R.id.editTextTolshinaZagTrubka to "1", R.id.editTextDiameterTrubka to "20")
        t.press(R.id.buttonCalculateTrubka)
        // π·(20 − 1) = 59.69.
        assertTrue(t.text(R.id.textViewTrubka), t.text(R.id.textViewTrubka).contains("59.69 "))
    }

    @Test
    fun trubkaTypeChangesFormulaAndThickWallIsRefused() {
        val t = openGrid(12)
        t.press(R.id.radioButtonType3Trubka)
        t.type(R.id.editTextTolshinaZagTrubka to "1", R.id.editTextDiameterTrubka to "20")
        t.press(R.id.buttonCalculateTrubka)
        // Type 3 uses π·(20 + 1) = 65.97.
        assertTrue(t.text(R.id.textViewTrubka), t.text(R.id.textViewTrubka).contains("65.97 "))
        t.type(R.id.editTextTolshinaZagTrubka to "21")
        t.press(R.id.buttonCalculateTrubka)
        // A wall of 21 exceeds the diameter of 20 and is refused.
        assertEquals(t.getString(R.string.diametr_in_more_diametr_out), toast())
    }

    @Test
    fun trubkaEmptyDiameterShowsLengthError() {
        val t = openGrid(12)
        t.type(R.id.editTextTolshinaZagTrubka to "1")
        t.press(R.id.buttonCalculateTrubka)
        assertEquals(t.getString(R.string.length_error), toast())
    }

    @Test
    fun zamokClaspWeight() {
        val z = openGrid(10, pro = true)
        z.type(R.id.etWidth to "5", R.id.etThickness to "2", R.id.etLength to "15.6")
        z.press(R.id.bCalculate)
        val result = z.text(R.id.tvResult)
        // 10.0 matches width 5 times thickness 2.
        listOf(" 10.0 ", " 18.72 ", " 1.15 ").forEach { assertTrue(result, result.contains(it)) }
    }

    @Test
    fun zamokThicknessOverWidthIsRefused() {
        val z = openGrid(10, pro = true)
        z.type(R.id.etWidth to "2", R.id.etThickness to "5", R.id.etLength to "15.6")
        z.press(R.id.bCalculate)
        // A thickness of 5 over a width of 2 is refused.
        assertEquals(z.getString(R.string.thick), toast())
    }

    @Test
    fun zamokEmptyWidthShowsError() {
        val z = openGrid(10, pro = true)
        z.type(R.id.etThickness to "2", R.id.etLength to "15.6")
        z.press(R.id.bCalculate)
        // With the width empty, the generic error toast is shown.
        assertEquals(z.getString(R.string.error), toast())
    }

    @Test
    fun concevicBlankSizesAndMass() {
        val c = openGrid(11, pro = true)
        c.type(R.id.editTextPlotnostConcevic to "10", R.id.editTextTolshinaZagConcevic to "0.4",
            R.id.editTextTolshinaCepiConcevik to "0.6", R.id.editTextShirinaCepiConcevic to "3",
            R.id.editTextShirinaZacepConcevic to "3")
        c.press(R.id.buttonCalculateConcevic)
        val result = c.text(R.id.textViewConcevic)
        listOf("A = 4.8 ", "B = 7.3 ", "C = 0.9 ", "D = 1.2 ", "= 0.1 ").forEach { assertTrue(result, result.contains(it)) }
    }

    @Test
    fun concevicRangeChecks() {
        val c = openGrid(11, pro = true)
        c.type(R.id.editTextPlotnostConcevic to "10", R.id.editTextTolshinaZagConcevic to "0.7",
            R.id.editTextTolshinaCepiConcevik to "0.6", R.id.editTextShirinaCepiConcevic to "3",
            R.id.editTextShirinaZacepConcevic to "3")
        c.press(R.id.buttonCalculateConcevic)
        // A blank thickness of 0.7 is refused, while 0.4 passes in concevicBlankSizesAndMass.
        assertEquals(c.getString(R.string.height_ring_concevik), toast())
        c.type(R.id.editTextTolshinaZagConcevic to "0.4", R.id.editTextShirinaZacepConcevic to "4.5")
        c.press(R.id.buttonCalculateConcevic)
        // With the thickness valid again, a clasp width of 4.5 against a chain width of 3 is
        // refused.
        assertEquals(c.getString(R.string.stupic_hieght), toast())
    }

    @Test
    fun concevicEmptyFieldShowsEmptyFieldMessage() {
        val c = openGrid(11, pro = true)
        c.type(R.id.editTextPlotnostConcevic to "10")
        c.press(R.id.buttonCalculateConcevic)
        // Only the density is filled in.
        assertEquals(c.getString(R.string.emty_field), toast())
    }
}
