/*
 * Tests routing from the home grid, plus the sphere, ring and ring-size screens. The routing test
 * opens all 16 positions from one main activity and compares each started screen's title with its
 * grid label by shared word stems. The ring tests check the computed values, the order of the
 * input checks and the defaults that a metal choice fills in. The size screen is reached from the
 * ring screen's third button, and its seek bar resizes a circle.
 */
package ru.renvivia.jewelercalculator.calculations

import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.Spinner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import ru.renvivia.jewelercalculator.R
import settings.AppSettings

/** Home-grid routing, Sfera, Rings and SizeRing. */
class SferaRingsTest : GridTest() {

    @Test
    fun eachGridPositionOpensTheScreenWithItsTitle() {
        val main = startMain(pro = true)
        // The purchase set by startMain has already reached AppSettings by the time the grid is
        // clicked.
        assertTrue("the billing answer marks the app purchased", AppSettings.isPurchased)
        val titles = main.resources.getStringArray(R.array.main_buttons)
        // a screen's title may word it otherwise, but shares a word (first 4 letters) with the grid label
        fun stems(s: String) = s.lowercase().split(Regex("[^\\p{L}]+")).filter { it.length >= 4 }.map { it.take(4) }.toSet()
        // Every position is clicked on the same main activity, and each startedScreen takes its
        // own intent; mismatches are collected so that one failure lists them all.
        val mismatches = titles.indices.map { main.clickGrid(it); it to main.startedScreen().title() }
            .filter { (i, title) -> stems(title).intersect(stems(titles[i])).isEmpty() }
            .map { (i, title) -> "$i ${titles[i]} -> $title" }
        assertEquals(emptyList<String>(), mismatches)
    }

    @Test
    fun sferaDiameterGivesBlankLength() {
        val sfera = openGrid(13)
        sfera.type(R.id.editTextSfera to "10")
        sfera.press(R.id.secondButtonSfera)
        // A diameter of 10 gives a blank length of 14.0.
        assertTrue(sfera.text(R.id.textViewSfera), sfera.text(R.id.textViewSfera).contains("14.0"))
    }

    @Test
    fun sferaEmptyDiameterShowsLengthError() {
        val sfera = openGrid(13)
        sfera.press(R.id.secondButtonSfera)
        assertEquals(sfera.getString(R.string.length_error), toast())
    }

    @Test
    fun ringsGivesPerimeterWeightAndCost() {
        val rings = openGrid(0)
        rings.type(R.id.ringsInput5 to "17", R.id.ringsInput3 to "3", R.id.ringsInput4 to "2",
            R.id.ringsInput1 to "16", R.id.ringsInput2 to "100")
        rings.press(R.id.firstButtonRings)
        val result = rings.text(R.id.textViewRings)
        // 443.0 equals the weight of 4.43 g times the price of 100.
        listOf("59.69", "4.43", "443.0").forEach { assertTrue(result, result.contains(it)) }
    }

    @Test
    fun ringsZeroDensityAndEmptyFieldAreRefused() {
        val rings = openGrid(0)
        rings.type(R.id.ringsInput5 to "17", R.id.ringsInput3 to "3", R.id.ringsInput4 to "2", R.id.ringsInput1 to "0")
        rings.press(R.id.firstButtonRings)
        // Density 0 is refused with its own message.
        assertEquals(rings.getString(R.string.calculation_density_error), toast())
        rings.type(R.id.ringsInput5 to "")
        rings.press(R.id.firstButtonRings)
        // With density still 0, an empty length is reported instead, so the empty-field check runs
        // before the density check.
        assertEquals(rings.getString(R.string.length_error), toast())
    }

    @Test
    fun ringsMetalAndFinenessFillDensity() {
        val rings = openGrid(0)
        assertEquals("19.3", rings.text(R.id.ringsInput1))
        rings.press(R.id.ringsRadioButton2)
        assertEquals("10.5", rings.text(R.id.ringsInput1))
        // Pressing silver swaps the fineness spinner to the silverResponse list.
        assertEquals(rings.resources.getStringArray(R.array.silverResponse).size, rings.findViewById<Spinner>(R.id.spinnerRings2).count)
    }

    @Test
    fun sizeRingSeekBarSizesCircleAndShowsSize() {
        val rings = openGrid(0)
        rings.press(R.id.thirdButtonRings)
        val size = rings.startedScreen()
        val circle = size.findViewById<FrameLayout>(R.id.frameCircle)
        val before = circle.layoutParams.width
        size.findViewById<SeekBar>(R.id.seekBarSize).progress = 20
        // The circle width equals space_14 plus the progress of 20.
        assertEquals(size.resources.getDimensionPixelSize(R.dimen.space_14) + 20, circle.layoutParams.width)
        assertTrue(circle.layoutParams.width != before)
        val half = size.text(R.id.sizeText4).toDouble()
        assertTrue(half > 0)
        // sizeText2 must equal π times sizeText4, rounded to one decimal, exactly.
        assertEquals(Math.rint(Math.PI * half * 10) / 10, size.text(R.id.sizeText2).toDouble(), 0.0)
    }
}
