/*
 * Shows a pair of resizable concentric ring frames and computes a mass in grams from an outer
 * diameter, an inner diameter, a thickness and a density the user types in. onCreate inflates the
 * layout and checks that each required view is present. It packs the views into a CongoBinding and
 * then wires the radio group, the spinner and three seek bars to listener objects that receive
 * this activity and the binding. The size listeners share the same LayoutParams and
 * GradientDrawable instances of the two frames, so a change made through one is seen by the
 * others. updateResults reads the public diameter and thickness fields, refreshes the labels and
 * recomputes the mass.
 */
package ru.renvivia.jewelercalculator.calculations

import android.content.Context
import android.content.ContextWrapper
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageButton

import androidx.core.content.ContextCompat
import app.ui.binding.CongoBinding
import layouts.ToolbarBinding
import app.flow2.LocaleContext
import ru.renvivia.jewelercalculator.R
import ru.renvivia.jewelercalculator.dialogs.DialogScreen
import ru.renvivia.jewelercalculator.utility.GridDrawingView
import display.OrientationUtils
import views.ViewFinder
import app.listeners.RadioCheckListener
import app.listeners.SpinnerItemListener
import app.listeners.MarkerSeekBarListener
import app.listeners.SizeSeekBarListener
import app.listeners.StrokeSeekBarListener
import java.util.Locale

class CongoActivity : AppCompatActivity() {
    lateinit var binding: CongoBinding
    lateinit var mAdapterProbaGold: ArrayAdapter<CharSequence>
    lateinit var probaSilverAdapter: ArrayAdapter<CharSequence>
    /**
     * Starts at defaultValue, which is 0.
     */
    var selectedIndex = defaultValue
    /**
     * Outer minus inner diameter, overwritten at the start of each updateResults call.
     */
    var difference = 0.0
    var gridSize = 4
    var decimalPlaces = 2
    /**
     * Diameters and thickness are in millimetres: updateResults divides each by 10 to get
     * centimetres before computing the volume.
     */
    var outerDiameter = 10.0
    var innerDiameter = 10.0
    var thickness = 0.1
    /**
     * Wraps the incoming context with LocaleContext, passing the device's default language code.
     * This has to happen here, before the activity loads anything, so that its resources are
     * resolved through the wrapped context.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(
            LocaleContext.wrap(
                ContextWrapper(newBase),
                Locale.getDefault().language
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent so that it can be checked view by view before it becomes the
        // content view.
        val view = layoutInflater.inflate(R.layout.activity_congo, null, false)
        // id of the view being looked up, reported if it is missing
        var missingId = R.id.outerRingFrame
        // Each lookup returns null from the run block when its view is absent. missingId is
        // updated before every lookup, so the thrown message names the first id that was not
        // found. Several lookups keep no result and only confirm that the view exists.
        binding = run {
            val firstFrame = ViewFinder.findChildViewById(view, R.id.outerRingFrame) as FrameLayout?
                ?: return@run null
            missingId = R.id.innerRingFrame
            val secondFrame = ViewFinder.findChildViewById(view, R.id.innerRingFrame) as FrameLayout?
                ?: return@run null
            missingId = R.id.editTextPlotnostCongo
            val densityEdit = ViewFinder.findChildViewById(view, R.id.editTextPlotnostCongo) as EditText?
                ?: return@run null
            missingId = R.id.gridViewCongo
            ViewFinder.findChildViewById(view, R.id.gridViewCongo) as GridDrawingView? ?: return@run null
            missingId = R.id.imageOuterCongo
            ViewFinder.findChildViewById(view, R.id.imageOuterCongo) as ImageView? ?: return@run null
            missingId = R.id.imageInnerCongo
            ViewFinder.findChildViewById(view, R.id.imageInnerCongo) as ImageView? ?: return@run null
            missingId = R.id.includeCongo
            val toolbarView = ViewFinder.findChildViewById(view, R.id.includeCongo) ?: return@run null
            // The included toolbar is bound through its own ToolbarBinding rather than kept as a
            // single view.
            val toolbar = ToolbarBinding.bind(toolbarView)
            missingId = R.id.radioGoldCongo
            ViewFinder.findChildViewById(view, R.id.radioGoldCongo) as RadioButton? ?: return@run null
            missingId = R.id.radioSilverCongo
            ViewFinder.findChildViewById(view, R.id.radioSilverCongo) as RadioButton? ?: return@run null
            missingId = R.id.radioGroupCongo
            val radioGroup = ViewFinder.findChildViewById(view, R.id.radioGroupCongo) as RadioGroup?
                ?: return@run null
            missingId = R.id.relativeLayoutCongo
            ViewFinder.findChildViewById(view, R.id.relativeLayoutCongo) as RelativeLayout? ?: return@run null
            missingId = R.id.seekBarOuterCongo
            val firstSeekBar = ViewFinder.findChildViewById(view, R.id.seekBarOuterCongo) as SeekBar?
                ?: return@run null
            missingId = R.id.seekBarInnerCongo
            val secondSeekBar = ViewFinder.findChildViewById(view, R.id.seekBarInnerCongo) as SeekBar?
                ?: return@run null
            missingId = R.id.seekBarStrokeCongo
            val thirdSeekBar = ViewFinder.findChildViewById(view, R.id.seekBarStrokeCongo) as SeekBar?
                ?: return@run null
            missingId = R.id.spinnerProbaCongo
            val spinner = ViewFinder.findChildViewById(view, R.id.spinnerProbaCongo) as Spinner?
                ?: return@run null
            missingId = R.id.textProbaLabel
            ViewFinder.findChildViewById(view, R.id.textProbaLabel) as TextView? ?: return@run null
            missingId = R.id.textOuterValueCongo
            val firstText = ViewFinder.findChildViewById(view, R.id.textOuterValueCongo) as TextView?
                ?: return@run null
            missingId = R.id.textInnerValueCongo
            val secondText = ViewFinder.findChildViewById(view, R.id.textInnerValueCongo) as TextView?
                ?: return@run null
            missingId = R.id.textStrokeValueCongo
            val thirdText = ViewFinder.findChildViewById(view, R.id.textStrokeValueCongo) as TextView?
                ?: return@run null
            missingId = R.id.textOuterLabelCongo
            val fourthText = ViewFinder.findChildViewById(view, R.id.textOuterLabelCongo) as TextView?
                ?: return@run null
            missingId = R.id.textInnerLabelCongo
            val fifthText = ViewFinder.findChildViewById(view, R.id.textInnerLabelCongo) as TextView?
                ?: return@run null
            missingId = R.id.textResultCongo
            val sixthText = ViewFinder.findChildViewById(view, R.id.textResultCongo) as TextView?
                ?: return@run null
            // The root is cast to LinearLayout, so the layout's top element must be one.
            CongoBinding(
                view as LinearLayout, firstFrame, secondFrame, densityEdit,
                toolbar, radioGroup, firstSeekBar, secondSeekBar, thirdSeekBar, spinner,
                firstText, secondText, thirdText, fourthText, fifthText, sixthText
            )
        } ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
        // Reached only if every lookup succeeded; when a view is absent, the exception is thrown
        // before any content is shown.
        setContentView(view)
        // Both lists use the same item and drop-down layouts. Only the gold list is attached to
        // the spinner here; the silver adapter is kept in a public field.
        mAdapterProbaGold = ArrayAdapter.createFromResource(
            this, R.array.ProbaGold, R.layout.spinner_layout
        )
        mAdapterProbaGold.setDropDownViewResource(R.layout.spinner_dropdown_layout)
        probaSilverAdapter = ArrayAdapter.createFromResource(
            this, R.array.ProbaSilver, R.layout.spinner_layout
        )
        probaSilverAdapter.setDropDownViewResource(R.layout.spinner_dropdown_layout)
        (binding.probaSpinner as Spinner).adapter = mAdapterProbaGold
        // Fixes the requested orientation from the orientation the configuration reports at
        // creation time.
        requestedOrientation = OrientationUtils.screenOrientation(resources.configuration.orientation)
        val dialogTitle = getString(R.string.congo_dialog_title)
        val dialogBody = getString(R.string.congo_dialog_body)
        // The dialog's title and body are passed as the fragment arguments param1 and param2.
        val dialogFragment = DialogScreen().apply {
            arguments = Bundle().apply {
                putString("param1", dialogTitle)
                putString("param2", dialogBody)
            }
        }
        // The dialog is shown only on a fresh start; after recreation the restored one is kept.
        if (savedInstanceState == null) dialogFragment.show(supportFragmentManager, "dialog_screen")
        with(binding) {
            with(this.toolbar as ToolbarBinding) {
                (titleView as TextView).text = getString(R.string.congo_title)
                (backButton as AppCompatImageButton).setOnClickListener {
                    finish()
                }
            }
            (radioGroup as RadioGroup).setOnCheckedChangeListener(
                RadioCheckListener(this@CongoActivity, binding, 2)
            )
            (probaSpinner as Spinner).onItemSelectedListener =
                SpinnerItemListener(this@CongoActivity, binding, 1)
            // The dimension pairs turn each size bar into a pixel span: progress runs from 0 to
            // max - min (or maxSize - minSize), and min and minSize are handed to the listeners as
            // offsets. For example, with min 100 px and max 400 px, the outer bar runs 0..300.
            val min = resources.getDimensionPixelSize(R.dimen.min)
            val max = resources.getDimensionPixelSize(R.dimen.max)
            val minSize = resources.getDimensionPixelSize(R.dimen.minSize)
            val maxSize = resources.getDimensionPixelSize(R.dimen.maxSize)
            (barGold as SeekBar).max = max - min
            (barDiamond as SeekBar).max = maxSize - minSize
            // Starting frame sizes in pixels use integer division. With min 100 and max 400, the
            // outer frame starts at 500/3 = 166 px and the inner at 500/4 = 125 px.
            val topViewWidth = (max + min) / 3
            val bottomViewWidth = (max + min) / 4
            // Width and height are set to the same value so each frame starts square. Reassigning
            // layoutParams makes the view request a new layout. The same params objects are later
            // given to the listeners.
            val layoutParams1 = (outerFrame as FrameLayout).layoutParams
            layoutParams1.width = topViewWidth
            layoutParams1.height = topViewWidth
            (outerFrame as FrameLayout).layoutParams = layoutParams1
            // The frame background must be a GradientDrawable or this cast throws; the drawable
            // instance is then shared with the listeners.
            val drawable1 = (outerFrame as FrameLayout).background as GradientDrawable
            val layoutParams2 = (innerFrame as FrameLayout).layoutParams
            layoutParams2.width = bottomViewWidth
            layoutParams2.height = bottomViewWidth
            (innerFrame as FrameLayout).layoutParams = layoutParams2
            val drawable2 = (innerFrame as FrameLayout).background as GradientDrawable
            // Each marker overlay is inflated with attachToRoot false and added to its frame by
            // hand; its two ImageViews are then looked up inside the overlay.
            val crossGold = layoutInflater.inflate(R.layout.congo_markers_outer, outerFrame as FrameLayout, false)
            (outerFrame as FrameLayout).addView(crossGold)
            val markerLeft = crossGold.findViewById<ImageView>(R.id.durchmesseroben)
            val markerRight = crossGold.findViewById<ImageView>(R.id.durchmesserunten)
            val crossGold2 = layoutInflater.inflate(R.layout.congo_markers_inner, innerFrame as FrameLayout, false)
            (innerFrame as FrameLayout).addView(crossGold2)
            val markerLeftGold = crossGold2.findViewById<ImageView>(R.id.durchmesseroben2)
            val markerRightGold = crossGold2.findViewById<ImageView>(R.id.durchmesserunten2)
            // All four markers start hidden, and the listeners receive references to them.
            markerLeft.visibility = View.GONE
            markerRight.visibility = View.GONE
            markerLeftGold.visibility = View.GONE
            markerRightGold.visibility = View.GONE
            // The outer bar's listener gets the min offset, both frames' params and drawables, and
            // the outer markers.
            val markerSeekBarListener = MarkerSeekBarListener(
                this@CongoActivity, min, layoutParams1, drawable1,
                layoutParams2, drawable2, markerLeft, markerRight
            )
            (barGold as SeekBar).setOnSeekBarChangeListener(markerSeekBarListener)
            // The inner bar's listener gets the minSize offset, the params of both frames, but
            // only the inner frame's drawable and markers.
            val sizeSeekBarListener =
                SizeSeekBarListener(
                    this@CongoActivity,
                    minSize,
                    layoutParams1,
                    layoutParams2,
                    drawable2,
                    markerLeftGold,
                    markerRightGold
                )
            (barDiamond as SeekBar).setOnSeekBarChangeListener(sizeSeekBarListener)
            // The stroke colour is resolved once and passed in; the stroke bar's range is 0 to
            // 200.
            val strokeColor = ContextCompat.getColor(this@CongoActivity, R.color.ringStrokeColor)
            (barStroke as SeekBar).max = 200
            val strokeSeekBarListener =
                StrokeSeekBarListener(
                    this@CongoActivity,
                    layoutParams1,
                    layoutParams2,
                    drawable1,
                    strokeColor,
                    drawable2
                )
            (barStroke as SeekBar).setOnSeekBarChangeListener(strokeSeekBarListener)
        }
    }

    /**
     * Refreshes every value label from the fields, then recomputes the mass. If the density text
     * does not parse as a number, it returns after the labels and leaves the previous result text
     * in place.
     */
    fun updateResults() {
        difference = outerDiameter - innerDiameter
        (binding.outerDiameterValue as TextView).text = String.format("%.1f", outerDiameter)
        (binding.innerDiameterValue as TextView).text = String.format("%.1f", innerDiameter)
        (binding.thicknessValue as TextView).text = String.format("%.2f", thickness)
        (binding.outerDiameterLabel as TextView).text = buildString {
            // U+2300 is the diameter sign, placed before the value on both ring labels.
            append("\u2300 ")
            append(String.format("%.1f", outerDiameter))
        }
        (binding.innerDiameterLabel as TextView).text = buildString {
            append("\u2300 ")
            append(String.format("%.1f", innerDiameter))
        }
        val outerDiameterCm = outerDiameter / 10
        val differenceCm = difference / 10
        val thicknessCm = thickness / 10
        // Parsed only after the labels are written, so a blank or invalid entry still updates the
        // diameter labels.
        val probaValue = (binding.densityInput as EditText).text.toString().toDoubleOrNull() ?: return
        val differenceRadius = differenceCm / 2
        val outerRadius = outerDiameterCm / 2
        // The inner radius is the outer radius minus the thickness, not half of innerDiameter;
        // innerDiameter enters the volume only through difference.
        val innerRadius = outerRadius - thicknessCm
        // Volume in cubic centimetres: the annulus between outerRadius and innerRadius, plus a
        // disc of radius difference/2, both times the thickness. Example: outer 10 mm, inner 10 mm
        // and thickness 0.1 mm give difference 0, outerRadius 0.5 and innerRadius 0.49. The volume
        // is then pi x 0.01 x (0.25 - 0.2401), about 0.000311.
        val volume = outerRadius * Math.PI * outerRadius * thicknessCm -
            Math.PI * innerRadius * innerRadius * thicknessCm +
            differenceRadius * Math.PI * differenceRadius * thicknessCm
        // Density times volume in cubic centimetres; a density of 19.3 in the example gives about
        // 0.0060.
        val mass = volume * probaValue
        // Rounds to two decimals, and rint sends exact halves to the even neighbour. In the
        // example, 0.6003 rounds to 1, giving 0.01.
        val roundedMass = Math.rint(mass * 100) / 100
        val title = resources.getString(R.string.congo_result_title)
        val unit = resources.getString(R.string.unit_gram)
        // Shown as the title, a blank line, then the mass and the unit. The mass is printed by
        // plain string conversion, not by the locale formats used for the labels.
        val titleString = "$title\n\n$roundedMass $unit"
        (binding.resultText as TextView).text = titleString
    }

    companion object {
        const val defaultValue = 0
    }
}
