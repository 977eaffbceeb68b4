package app.listeners

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import kotlin.math.cos
import kotlin.math.sin
import ru.renvivia.jewelercalculator.calculations.CongoActivity

class MarkerSeekBarListener(
    val activity: CongoActivity,
    val baseSize: Int,
    val ringParams: ViewGroup.LayoutParams,
    val ringDrawable: GradientDrawable,
    val outerParams: ViewGroup.LayoutParams,
    val outerDrawable: GradientDrawable,
    val leftMarker: ImageView,
    val rightMarker: ImageView
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Maps progress linearly onto 10..200: progress 0 gives 10.0, 150 gives 105.0 and 300
        // gives 200.0.
        activity.outerDiameter = 10.0 + (progress.toDouble() / 300.0) * 190.0
        // The pixel size is baseSize plus progress and does not depend on the diameter scale
        // above.
        val current = progress + baseSize
        ringParams.width = current
        ringParams.height = current
        (activity.binding.outerRingFrame as FrameLayout).setLayoutParams(ringParams)
        ringDrawable.setSize(current, current)
        // Keeps the inner ring no larger than the outer one. For example, if the outer ring
        // shrinks to 180 px while the inner ring is 200 px, the inner ring is forced to 180 px.
        if (outerParams.width > current) {
            outerParams.width = current
            outerParams.height = current
            (activity.binding.innerRingFrame as FrameLayout).setLayoutParams(outerParams)
            outerDrawable.setSize(current, current)
        }
        // Runs after both sizes are applied, so the results use the new outerDiameter.
        activity.updateResults()
        leftMarker.visibility = View.VISIBLE
        rightMarker.visibility = View.VISIBLE
        // Markers sit on the ring's 45-degree diagonal
        val rad = Math.toRadians(45.0)
        val cx = ringParams.width / 2
        val cy = ringParams.height / 2
        // Example: current 200 gives cx = cy = r = 100, so after Int truncation the left point is
        // (170, 29) and the right point is (29, 170).
        val r = (current / 2).toDouble()
        val lx = (cx + r * cos(rad)).toInt()
        val ly = (cy - r * sin(rad)).toInt()
        val rx = (cx - r * cos(rad)).toInt()
        val ry = (cy + r * sin(rad)).toInt()
        val paramsLeft = leftMarker.getLayoutParams() as FrameLayout.LayoutParams
        paramsLeft.gravity = 8388659
        // The margins turn each point into a top-left corner for the marker, then shift it 15 px
        // toward the ring's centre on both axes.
        paramsLeft.leftMargin = lx - leftMarker.width / 2 - 15
        paramsLeft.topMargin = ly - leftMarker.height / 2 + 15
        leftMarker.layoutParams = paramsLeft
        val paramsRight = rightMarker.getLayoutParams() as FrameLayout.LayoutParams
        paramsRight.gravity = 8388659
        paramsRight.leftMargin = rx - rightMarker.width / 2 + 15
        paramsRight.topMargin = ry - rightMarker.height / 2 - 15
        rightMarker.layoutParams = paramsRight
        leftMarker.rotation = 135f
        rightMarker.rotation = 135f
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
    }
}
