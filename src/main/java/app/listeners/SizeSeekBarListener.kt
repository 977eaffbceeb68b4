/*
 * Serves two screens, chosen by the constructor used. In mode 0 it sizes the inner ring on the
 * congo screen, keeps it inside the outer ring and puts two markers on its diagonal. In mode 1 it
 * sizes the ring on the ring-size screen and fills several text fields with lengths derived from
 * the pixel size and the screen dimensions. The label is stored as Any, and each branch casts it
 * to the type its public constructor accepted.
 */
package app.listeners

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import ru.renvivia.jewelercalculator.R
import ru.renvivia.jewelercalculator.calculations.CongoActivity
import ru.renvivia.jewelercalculator.calculations.SizeRingActivity

/**
 * Mode is fixed by the public constructor: 1 pairs with SizeRingActivity and 0 with CongoActivity.
 * The host casts in onProgressChanged rely on this pairing.
 */
class SizeSeekBarListener private constructor(
    val mode: Int,
    val baseSize: Int,
    val host: AppCompatActivity,
    val ringParams: ViewGroup.LayoutParams,
    val ringDrawable: GradientDrawable,
    val label: Any,
    val markerA: ImageView,
    val markerB: ImageView
) : SeekBar.OnSeekBarChangeListener {
    constructor(
        baseSize: Int,
        activity: SizeRingActivity,
        ringParams: ViewGroup.LayoutParams,
        ringDrawable: GradientDrawable,
        label: TextView,
        markerA: ImageView,
        markerB: ImageView
    ) : this(1, baseSize, activity, ringParams, ringDrawable, label, markerA, markerB)
    /**
     * Here the label slot carries the inner ring's layout params rather than a text view. This
     * constructor also takes its arguments in a different order from the other one.
     */
    constructor(
        activity: CongoActivity,
        baseSize: Int,
        ringParams: ViewGroup.LayoutParams,
        label: ViewGroup.LayoutParams,
        ringDrawable: GradientDrawable,
        markerA: ImageView,
        markerB: ImageView
    ) : this(0, baseSize, activity, ringParams, ringDrawable, label, markerA, markerB)

    override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
        when (mode) {
            0 -> {
                val act = host as CongoActivity
                // Uses the same 10..200 mapping as the outer ring, so progress 300 gives 200.0.
                act.innerDiameter = 10.0 + (progress.toDouble() / 300.0) * 190.0
                val current = progress + baseSize
                // The inner ring never grows past the outer ring minus its stroke
                val next = min(current, (ringParams.width - act.gridSize) / 2 * 2)
                val params = label as ViewGroup.LayoutParams
                params.width = next
                params.height = next
                (act.binding.innerRingFrame as FrameLayout).setLayoutParams(params)
                ringDrawable.setSize(next, next)
                act.updateResults()
                markerA.visibility = View.VISIBLE
                markerB.visibility = View.VISIBLE
                val radian = Math.toRadians(45.0)
                val half = next / 2
                val markerHalf = markerA.width / 2
                val markerYHalf = markerA.height / 2
                val cx = params.width / 2
                val cy = params.height / 2
                // Each marker is placed on the 45-degree diagonal, pulled inward by half the
                // marker size. Marker A goes up-left of the centre and marker B goes down-right.
                val leftMarkerX = (cx - (half - markerHalf) * cos(radian)).toInt()
                val leftMarkerY = (cy - (half - markerYHalf) * sin(radian)).toInt()
                val rightMarkerX = (cx + (half - markerHalf) * cos(radian)).toInt()
                val rightMarkerY = (cy + (half - markerYHalf) * sin(radian)).toInt()
                val paramsA = markerA.layoutParams as FrameLayout.LayoutParams
                paramsA.gravity = 8388659
                // Subtracting the half-size again turns the point into a top-left corner, and the
                // small fixed offsets then nudge each marker.
                paramsA.leftMargin = leftMarkerX - markerHalf + 5
                paramsA.topMargin = leftMarkerY - markerYHalf - 2
                markerA.layoutParams = paramsA
                val paramsB = markerB.layoutParams as FrameLayout.LayoutParams
                paramsB.gravity = 8388659
                paramsB.leftMargin = rightMarkerX - markerHalf - 2
                paramsB.topMargin = rightMarkerY - markerYHalf + 5
                markerB.layoutParams = paramsB
                markerA.rotation = 45f
                markerB.rotation = 45f
            }
            else -> {
                // No diameter is stored in this mode; only the pixel size drives the labels.
                val current = progress + baseSize
                val act = host as SizeRingActivity
                ringParams.width = current
                ringParams.height = current
                val binding = act.binding
                (binding.c as FrameLayout).setLayoutParams(ringParams)
                ringDrawable.setSize(current, current)
                val root = act.window.decorView.rootView
                val metrics = act.resources.displayMetrics
                val diag = sqrt(metrics.widthPixels.toDouble().pow(2.0) + root.height.toDouble().pow(2.0))
                // Scales the pixel size by 160 over the diagonal of the display width and the root
                // view height. For example, a diagonal of 2000 and current 500 give 40.0.
                val fullLength = current * (160 / diag)
                (label as TextView).text = act.getString(R.string.ringSizePattern, fullLength)
                // Rounded to the nearest half
                val half = (2.0 * fullLength + 0.5).toInt() / 2.0
                (binding.h as TextView).text = half.toString()
                (binding.g as TextView).text = (Math.rint(fullLength * 0.0393701 * 100.0) / 100.0).toString()
                // Uses the half-rounded value, kept to one decimal: 17.5 gives 54.977..., which
                // rounds to 55.0. Math.rint rounds halves to even.
                val length = Math.rint(PI * half * 10.0) / 10.0
                (binding.f as TextView).text = length.toString()
                (binding.b as TextView).text = (Math.rint(length * 0.0393701 * 100.0) / 100.0).toString()
                // In this mode the markers are pinned to the frame's sides by gravity, and their
                // start and end margins are cleared instead of being computed.
                val paramsLeft = markerA.layoutParams as FrameLayout.LayoutParams
                paramsLeft.gravity = 8388627
                paramsLeft.setMarginStart(0)
                markerA.layoutParams = paramsLeft
                val paramsRight = markerB.layoutParams as FrameLayout.LayoutParams
                paramsRight.gravity = 8388629
                paramsRight.setMarginEnd(0)
                markerB.layoutParams = paramsRight
            }
        }
    }

    override fun onStartTrackingTouch(bar: SeekBar) {
    }

    override fun onStopTrackingTouch(bar: SeekBar) {
    }
}
