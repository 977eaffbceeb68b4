/*
 * Reacts to spinner selections on two screens, chosen by kind. Kind 0 stores the position in
 * FormMassaActivity.tempCount, which FormMassaClickListener uses to pick from AdState.lossRates.
 * Any other kind fills the density field of WeightVolumeActivity: activity.selectedIndex picks
 * primaryValues or secondaryValues from ConversionTables, and every other case writes "0.0".
 */
package app.listeners

import android.content.res.Resources
import android.view.View
import android.widget.AdapterView
import androidx.appcompat.app.AppCompatActivity
import ru.renvivia.jewelercalculator.calculations.FormMassaActivity
import ru.renvivia.jewelercalculator.calculations.WeightVolumeActivity
import tables.ConversionTables

/**
 * host is cast per kind, so kind 0 needs a FormMassaActivity and every other kind needs a
 * WeightVolumeActivity, or the cast throws ClassCastException.
 */
class SpinnerSelectionListener(val host: AppCompatActivity, val kind: Int) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (kind) {
            0 -> {
                (host as FormMassaActivity).tempCount = position
            }

            else -> {
                val activity = (host as WeightVolumeActivity)
                try {
                    when (activity.selectedIndex) {
                        0 -> {
                            // A position past the end of the table returns early and leaves the
                            // density field as it was, rather than writing "0.0".
                            if (position >= ConversionTables.primaryValues.size) return
                            val binding = activity.binding
                            binding.editTextDensityWeightVolume.setText(ConversionTables.primaryValues[position].toString())
                        }

                        1 -> {
                            if (position >= ConversionTables.secondaryValues.size) return
                            val binding = activity.binding
                            binding.editTextDensityWeightVolume.setText(ConversionTables.secondaryValues[position].toString())
                        }

                        else -> {
                            // Any selectedIndex other than 0 or 1 writes "0.0", whatever position
                            // is chosen.
                            val binding = activity.binding
                            binding.editTextDensityWeightVolume.setText("0.0")
                        }
                    }
                } catch (ex: Resources.NotFoundException) {
                    // Resources.NotFoundException is handled like an unknown table: the field is
                    // set to "0.0".
                    val binding = activity.binding
                    binding.editTextDensityWeightVolume.setText("0.0")
                }
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        when (kind) {
            // For kind 0, tempCount keeps the last selected position when nothing is selected.
            0 ->{
            }
            else -> {
                // For WeightVolumeActivity, losing the selection resets the density field to
                // "0.0".
                val activity = (host as WeightVolumeActivity)
                val binding = activity.binding
                binding.editTextDensityWeightVolume.setText("0.0")
            }
        }
    }
}
