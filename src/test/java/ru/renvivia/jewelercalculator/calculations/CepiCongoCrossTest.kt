/*
 * Tests the chain, hoop and cross calculators. Cepi opens from home-grid position 5 and Congo from
 * position 15 through the GridTest helpers, while CrossActivity is built directly. Each test types
 * into fields or moves seek bars. It then reads a result text, the latest toast, or, for the
 * cross, pixels counted in a rendered bitmap.
 */
package ru.renvivia.jewelercalculator.calculations

import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode
import ru.renvivia.jewelercalculator.R
import ru.renvivia.jewelercalculator.utility.CrossView

/** Cepi, Congo and Cross (no grid position: started by its manifest entry). */
class CepiCongoCrossTest : GridTest() {

    /**
     * Density 10, length 34, mass 20 and coefficient 3 are chosen so the base formula comes out
     * round: sqrt(20·17/34/10) = 1.0.
     */
    private fun cepi() = openGrid(5).apply {
        type(R.id.editTextPlotnostCepi to "10", R.id.editTextDlinnaCepiCepi to "34",
            R.id.editTextWeightCepi to "20", R.id.editTextCoefficientCepi to "3")
    }

    @Test
    fun cepiWireAndRodAndUpdateDialog() {
        val c = cepi()
        // The update dialog fragment, tagged "dialog_screen", is already attached once the screen
        // has opened.
        assertNotNull((c as AppCompatActivity).supportFragmentManager.findFragmentByTag("dialog_screen"))
        c.press(R.id.calculateButton)
        val result = c.text(R.id.resultText1)
        // 1.0 is the base value above, and 3.0 matches it times the coefficient 3.
        listOf(" 1.0 ", " 3.0 ").forEach { assertTrue(result, result.contains(it)) }
    }

    @Test
    fun cepiPlusNinePercentSwitchRaisesMass() {
        val c = cepi()
        // Setting isChecked fires the switch's change listener just as a tap would.
        c.findViewById<SwitchCompat>(R.id.modeSwitch).isChecked = true
        c.press(R.id.calculateButton)
        // sqrt(20·1.09·17/34/10) = 1.044
        assertTrue(c.text(R.id.resultText1), c.text(R.id.resultText1).contains(" 1.04 "))
    }

    @Test
    fun cepiEmptyMassShowsWrongData() {
        val c = cepi()
        c.type(R.id.editTextWeightCepi to "")
        c.press(R.id.calculateButton)
        // An empty mass alone is enough for the calculation to be refused with the wrong-data
        // toast.
        assertEquals(c.getString(R.string.vardianepravilni), toast())
    }

    @Test
    fun congoSeekBarsGiveHoopMass() {
        val c = openGrid(15)
        // The density field is prefilled before any input.
        assertEquals("19.3", c.text(R.id.editTextPlotnostCongo))
        // Moving a seek bar recalculates at once; no button is pressed before the result is read.
        c.findViewById<SeekBar>(R.id.seekBarOuterCongo).progress = 30   // outer ⌀ 29 mm
        c.findViewById<SeekBar>(R.id.seekBarStrokeCongo).progress = 100 // thickness 1 mm
        assertEquals("29,0", c.text(R.id.textOuterValueCongo))   // formatted in the device locale (ru)
        assertTrue(c.text(R.id.textResultCongo), c.text(R.id.textResultCongo).contains("7.17 "))
        // A blank density leaves the last result while the rings are moved.
        c.type(R.id.editTextPlotnostCongo to "")
        c.findViewById<SeekBar>(R.id.seekBarOuterCongo).progress = 40
        assertTrue(c.text(R.id.textResultCongo), c.text(R.id.textResultCongo).contains("7.17 "))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun crossSeekBarsSetBarThickness() {
        val cross = Robolectric.buildActivity(CrossActivity::class.java).setup().get()
        cross.findViewById<SeekBar>(R.id.crossVerticalBar).progress = 40
        cross.findViewById<SeekBar>(R.id.crossHorizontalBar).progress = 20
        val view = cross.findViewById<CrossView>(R.id.crossView)
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // Row 1 crosses only the vertical bar, so its count of non-transparent pixels is that
        // bar's thickness; column 1 measures the horizontal bar the same way.
        val paintedInRow = (0 until view.width).count { bitmap.getPixel(it, 1) != 0 }
        val paintedInColumn = (0 until view.height).count { bitmap.getPixel(1, it) != 0 }
        assertEquals(40, paintedInRow)
        assertEquals(20, paintedInColumn)
    }
}
