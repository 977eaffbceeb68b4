/*
 * Converts stroke seek-bar progress into a thickness value on the activity and into pixel stroke
 * widths for both ring drawables, then triggers recalculation. It also writes gridSize, which the
 * inner-ring size listener subtracts when capping the inner ring.
 */
package app.listeners

import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import android.widget.SeekBar
import kotlin.math.sqrt
import ru.renvivia.jewelercalculator.calculations.CongoActivity
import ru.renvivia.jewelercalculator.utility.Checks

class StrokeSeekBarListener(
    val activity: CongoActivity,
    val outerParams: ViewGroup.LayoutParams,
    val innerParams: ViewGroup.LayoutParams,
    val innerDrawable: GradientDrawable,
    val strokeColor: Int,
    val outerDrawable: GradientDrawable
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Example: progress 250 gives thickness 2.5.
        activity.thickness = 0.01 * progress.toFloat().toDouble()
        val maxRange = (outerParams.width - innerParams.width).toFloat() / 4.0f
        // The pixel stroke follows the square root of progress and is passed to Checks.clamp with
        // the bounds 0 and a quarter of the ring gap. For example, progress 100 gives 10, and a
        // gap of 40 px gives an upper bound of 10.
        val thickness = Checks.clamp(sqrt(progress.toFloat()), 0.0f, maxRange).toInt()
        activity.gridSize = thickness
        innerDrawable.setStroke(thickness, strokeColor)
        // The outer stroke starts from the same width and is lowered to the outer width minus
        // twice gridSize if it would exceed that.
        val maxSafe = outerParams.width - activity.gridSize * 2
        activity.decimalPlaces = thickness
        if (thickness > maxSafe) {
            activity.decimalPlaces = maxSafe
        }
        outerDrawable.setStroke(activity.decimalPlaces, strokeColor)
        activity.updateResults()
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
    }
}
