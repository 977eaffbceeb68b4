/*
 * Tests the bar-mass, volume-to-weight and density calculators at grid positions 14, 9 and 8; the
 * first and last need the purchase. Metal radio buttons are checked to refill the density field
 * and to swap the fineness spinner's list. Each calculation is a button press, read back as
 * substrings of one result view. Empty or zero inputs must end in a toast and no written result.
 */
package ru.renvivia.jewelercalculator.calculations

import android.widget.Spinner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.renvivia.jewelercalculator.R

/** Parameters (PRO), WeightVolume and Plotnost (PRO). */
class ParametersWeightVolumePlotnostTest : GridTest() {

    @Test
    fun parametersBarMass() {
        val p = openGrid(14, pro = true)
        p.type(R.id.editTextPlotnostParameters to "19.3", R.id.editTextDlinaParameters to "10",
            R.id.editTextShirinaParameters to "5", R.id.editTextTolshinaParameters to "2")
        p.press(R.id.buttonCalculateParameters)
        // 10·5·2 = 100 mm³ = 0.1 cm³, and 0.1·19.3 = 1.93 g.
        assertTrue(p.text(R.id.textViewParameters), p.text(R.id.textViewParameters).contains("1.93 "))
    }

    @Test
    fun parametersEllipsoidShapeAndSilverDensity() {
        val p = openGrid(14, pro = true)
        p.press(R.id.radioButtonSilverParameters)
        // Pressing silver refills the density and swaps the spinner to the silver-type list.
        assertEquals("10.5", p.text(R.id.editTextPlotnostParameters))
        assertEquals(p.resources.getStringArray(R.array.tables_silvertypes_spinner).size, p.findViewById<Spinner>(R.id.spinnerParameters).count)
        p.press(R.id.radioButtonEllipsoidParameters)
        p.type(R.id.editTextPlotnostParameters to "19.3", R.id.editTextDlinaParameters to "10",
            R.id.editTextShirinaParameters to "5", R.id.editTextTolshinaParameters to "2")
        p.press(R.id.buttonCalculateParameters)
        // 4/3·π·5·2.5·1 mm³ = 52.36 mm³ at 19.3 g/cm³
        assertTrue(p.text(R.id.textViewParameters), p.text(R.id.textViewParameters).contains("1.01 "))
    }

    @Test
    fun parametersEmptyFieldShowsInputError() {
        val p = openGrid(14, pro = true)
        // The thickness field is left empty.
        p.type(R.id.editTextDlinaParameters to "10", R.id.editTextShirinaParameters to "5")
        p.press(R.id.buttonCalculateParameters)
        assertEquals(p.getString(R.string.input_error), toast())
    }

    @Test
    fun weightVolumeIsVolumeTimesDensity() {
        val w = openGrid(9)
        w.type(R.id.editTextVolumeWeightVolume to "2", R.id.editTextDensityWeightVolume to "10.5")
        w.press(R.id.buttonCalculateWeightVolume)
        // 2·10.5 = 21.0.
        assertTrue(w.text(R.id.textViewWeightVolume), w.text(R.id.textViewWeightVolume).contains("21.0 "))
    }

    @Test
    fun weightVolumeMetalAndFinenessFillDensity() {
        val w = openGrid(9)
        // The density is prefilled with the gold value before any choice.
        assertEquals("19.3", w.text(R.id.editTextDensityWeightVolume))
        w.press(R.id.radioButtonSilverWeightVolume)
        assertEquals("10.5", w.text(R.id.editTextDensityWeightVolume))
        assertEquals(w.resources.getStringArray(R.array.ProbaSilver).size, w.findViewById<Spinner>(R.id.spinnerWeightVolume).count)
    }

    @Test
    fun weightVolumeEmptyVolumeShowsError() {
        val w = openGrid(9)
        w.press(R.id.buttonCalculateWeightVolume)
        // An empty volume gives the generic error toast.
        assertEquals(w.getString(R.string.error), toast())
    }

    @Test
    fun plotnostGivesDensityNearestMetalAndFineness() {
        val p = openGrid(8, pro = true)
        p.type(R.id.editTextWeightMetalPlotnost to "19.3", R.id.editTextVolumeMetalPlotnost to "1")
        p.press(R.id.buttonCalculatePlotnost)
        val result = p.text(R.id.textViewPlotnost)
        // 19.3 g in 1 cm³ gives 19.3, and the result also names the nearest metal and the nearest
        // fineness.
        listOf("= 19.3 ", "Золото - 19.32", "Au 999 - 19.3").forEach { assertTrue(result, result.contains(it)) }
    }

    @Test
    fun plotnostWireModeAndOutOfCaratRange() {
        val p = openGrid(8, pro = true)
        p.type(R.id.editTextWeightMetalPlotnost to "10.5", R.id.editTextVolumeMetalPlotnost to "1")
        p.press(R.id.buttonCalculatePlotnost)
        assertTrue(p.text(R.id.textViewPlotnost), p.text(R.id.textViewPlotnost).contains("Серебро - 10.49"))
        // For a density of 10.5 the carat line reads 0.0.
        assertTrue(p.text(R.id.textViewPlotnost), p.text(R.id.textViewPlotnost).contains(" - 0.0 "))
        p.press(R.id.radioButtonWirePlotnost)
        p.type(R.id.editTextLengthWirePlotnost to "20", R.id.editTextVolumeMetalPlotnost to "0.5")
        p.press(R.id.buttonCalculatePlotnost)
        // In wire mode the length field joins the inputs and the result changes to 10.0.
        assertTrue(p.text(R.id.textViewPlotnost), p.text(R.id.textViewPlotnost).contains("= 10.0 "))
    }

    @Test
    fun plotnostEmptyMassShowsInputError() {
        val p = openGrid(8, pro = true)
        p.type(R.id.editTextVolumeMetalPlotnost to "1")
        p.press(R.id.buttonCalculatePlotnost)
        assertEquals(p.getString(R.string.input_error), toast())
        p.type(R.id.editTextWeightMetalPlotnost to "19.3", R.id.editTextVolumeMetalPlotnost to "0")
        p.press(R.id.buttonCalculatePlotnost)
        // A volume of 0 is refused as input_error too.
        assertEquals(p.getString(R.string.input_error), toast())
        // No result is written on refusal.
        assertEquals("", p.text(R.id.textViewPlotnost))
    }
}
