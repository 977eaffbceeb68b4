/*
 * Handles the density screen buttons: back, calculate, and any other action code, which delegates
 * to activity.clearInputs. Calculate branches on activity.savedIndex. Mode 0 divides mass by
 * volume and matches the result against the metal and carat density arrays from resources. Mode 1
 * multiplies the volume field by the length field. Both modes write only to titleText and report
 * bad input with a toast alone.
 */
package app.listeners

import android.view.View
import android.widget.EditText
import math.MathUtils
import utils.ToastUtils
import ru.renvivia.jewelercalculator.R
import ru.renvivia.jewelercalculator.calculations.PlotnostActivity
import ru.evtatia.sdk.kassa.payments.extensions.KeyboardUtils
import text.DoubleInputReader

/**
 * The action code is fixed for each listener instance; savedIndex is read on every click, so
 * switching modes needs no new listener.
 */
class PlotnostClickListener(
    private val activity: PlotnostActivity,
    private val action: Int
) : View.OnClickListener {

    companion object {
        private const val ACTION_BACK = 0
        private const val ACTION_CALCULATE = 1
    }

    override fun onClick(v: View) {
        when (action) {
            ACTION_BACK -> activity.onBackPressedDispatcher.onBackPressed()
            ACTION_CALCULATE -> {
                val binding = activity.binding
                // Both keyboards are hidden before reading, whichever mode is active.
                KeyboardUtils.hide(binding.editTextWeightMetalPlotnost as EditText)
                KeyboardUtils.hide(binding.editTextVolumeMetalPlotnost as EditText)

                // Only modes 0 and 1 are handled; any other savedIndex leaves the screen
                // unchanged.
                when (activity.savedIndex) {
                    0 -> {
                        val mass = DoubleInputReader.readDouble(binding.editTextWeightMetalPlotnost as EditText)
                        val volume = DoubleInputReader.readDouble(binding.editTextVolumeMetalPlotnost as EditText)
                        // A blank or unreadable mass or volume, or a zero volume, only produces a
                        // toast. The previous result text stays as it was.
                        if (mass == null || volume == null || volume == 0.0) {
                            val message = activity.getString(R.string.input_error)
                            ToastUtils.show(activity, message)
                            return
                        }

                        // Example: mass 19.3 and volume 1.0 give a density of 19.3 before
                        // rounding.
                        val density = MathUtils.round(mass / volume, 100.0)

                        val metals = activity.resources.getStringArray(R.array.metals)
                        val densityStrings = activity.resources.getStringArray(R.array.densities)
                        val carats = activity.resources.getStringArray(R.array.carats)
                        val caratDensityStrings = activity.resources.getStringArray(R.array.carats_densities)

                        val densities = densityStrings.map { it.toDouble() }
                        val caratDensities = caratDensityStrings.map { it.toDouble() }

                        // The two lookups are independent, so the metal and carat matches can come
                        // from different positions.
                        val metalIndex = activity.menuState.indexOfClosest(density, densities)
                        val caratIndex = activity.menuState.indexOfClosest(density, caratDensities)

                        val metal = metals[metalIndex]
                        val metalDensity = densities[metalIndex]
                        // A carat match is only looked up within this density range
                        val karat =
                            if (density > 11.0 && density < 20.0) carats[caratIndex] else ""
                        // Outside the open range from 11.0 to 20.0 the carat line shows an empty
                        // name and 0.0. Example: 15.0 gets a carat match, while 11.0 and 20.0 do
                        // not.
                        val karatDensity =
                            if (density > 11.0 && density < 20.0) caratDensities[caratIndex] else 0.0
                        val result = listOf(metal, metalDensity, karat, karatDensity)

                        val text =
                            "${activity.getString(R.string.density_of_piece)} = $density " +
                                    "${activity.getString(R.string.density_unit)}\n\n" +
                                    "${activity.getString(R.string.for_metal)}:\n" +
                                    "${result[0]} - ${result[1]} ${activity.getString(R.string.density_unit)}\n\n" +
                                    "${activity.getString(R.string.for_carat)}:\n" +
                                    "${result[2]} - ${result[3]} ${activity.getString(R.string.density_unit)}\n"

                        // Any previous result in titleText is replaced in full.
                        binding.titleText.text = text
                    }
                    1 -> {
                        // The length comes from the field named emailInput. Unlike mode 0, a zero
                        // value is accepted and yields 0.0.
                        val length = DoubleInputReader.readDouble(binding.emailInput)
                        val volume = DoubleInputReader.readDouble(binding.editTextVolumeMetalPlotnost as EditText)
                        if (length == null || volume == null) {
                            val message = activity.getString(R.string.input_error)
                            ToastUtils.show(activity, message)
                            return
                        }

                        // Example: volume 0.5 and length 20 give 10.0.
                        val density = MathUtils.round(volume * length, 100.0)
                        val s =
                            activity.getString(R.string.density_of_wire) + " = $density ${
                                activity.getString(
                                    R.string.grams_of_text
                                )
                            }\n\n"
                        binding.titleText.text = s
                    }
                }
            }
            else -> activity.clearInputs()
        }
    }
}
