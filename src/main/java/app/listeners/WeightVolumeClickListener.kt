/*
 * Handles the buttons of the weight-from-volume screen, and each button gets its own instance
 * whose action code picks the branch. Code 0 goes back, code 1 resets the inputs, and any other
 * code multiplies the density and volume fields and writes the rounded product into titleText.
 */
package app.listeners

import android.view.View
import android.widget.Toast
import math.MathUtils
import ru.renvivia.jewelercalculator.R
import ru.renvivia.jewelercalculator.calculations.WeightVolumeActivity
import ru.evtatia.sdk.kassa.payments.extensions.KeyboardUtils
import text.DoubleInputReader

class WeightVolumeClickListener(
    val activity: WeightVolumeActivity,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        with(activity) {
            // 0: back, 1: clear, anything else: calculate
            when (action) {
                0 -> onBackPressedDispatcher.onBackPressed()
                1 -> {
                    binding.events.setSelection(0)
                    binding.editTextVolumeWeightVolume.setText("")
                    binding.editTextVolumeWeightVolume.clearFocus()
                    binding.titleText.setText("")
                }
                else -> {
                    KeyboardUtils.hide(binding.editTextDensityWeightVolume)
                    KeyboardUtils.hide(binding.editTextVolumeWeightVolume)
                    val density = DoubleInputReader.readDouble(binding.editTextDensityWeightVolume)
                    val volume = DoubleInputReader.readDouble(binding.editTextVolumeWeightVolume)
                    // A field that readDouble cannot turn into a number gives null. In that case
                    // no product is formed, and the error string goes both to titleText and to a
                    // short toast.
                    if (density != null && volume != null) {
                        // With density 19.3 and volume 2.0 the product is 38.6 before
                        // MathUtils.round is applied with 100.0.
                        val weight = MathUtils.round(volume * density, 100.0)
                        val text = "${getString(R.string.volume_label)} = $weight ${getString(R.string.gram)}"
                        binding.titleText.setText(text)
                    } else {
                        binding.titleText.setText(getString(R.string.error))
                        Toast.makeText(this, getString(R.string.error), Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }
}
