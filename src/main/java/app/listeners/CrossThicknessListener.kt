/*
 * Forwards seek-bar progress to the cross view as a thickness, using the vertical or the
 * horizontal setter depending on mode.
 */
package app.listeners

import android.widget.SeekBar
import ru.renvivia.jewelercalculator.calculations.CrossActivity
import ru.renvivia.jewelercalculator.utility.CrossView

/**
 * Mode 0 drives the vertical thickness and any other value drives the horizontal one, so each seek
 * bar needs its own instance.
 */
class CrossThicknessListener(
    val activity: CrossActivity,
    val mode: Int
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
        // Progress is passed unscaled, so progress 12 becomes thickness 12f.
        val value = progress.toFloat()
        when (mode) {
            0 -> (activity.binding.crossView as CrossView).setVerticalThickness(value)
            else -> (activity.binding.crossView as CrossView).setHorizontalThickness(value)
        }
    }

    override fun onStartTrackingTouch(bar: SeekBar) {
    }

    override fun onStopTrackingTouch(bar: SeekBar) {
    }

    private fun verticalTrackingStarted(bar: SeekBar) {
    }

    private fun verticalTrackingStopped(bar: SeekBar) {
    }

    private fun horizontalTrackingStarted(bar: SeekBar) {
    }

    private fun horizontalTrackingStopped(bar: SeekBar) {
    }
}
