package ru.renvivia.jewelercalculator.calculations

import app.billing.ComponentHolder
import layouts.ToolbarBinding
import views.ViewFinder

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageButton

import ru.renvivia.jewelercalculator.utility.CrossView

import app.listeners.CrossThicknessListener

/**
 * Screen with a cross view whose two seek bars are each bound to a CrossThicknessListener.
 */
class CrossActivity : AppCompatActivity() {
    lateinit var binding: ComponentHolder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(2131558435, null, false)
        // id of the view being looked up, reported if it is missing
        var missingId = 2131362123
        // The lookup stops at the first absent view. missingId is set before each lookup so the
        // exception names it.
        binding = run {
            val crossView = ViewFinder.findChildViewById(view, 2131362123) as CrossView?
                ?: return@run null
            missingId = 2131362365
            val seekBar = ViewFinder.findChildViewById(view, 2131362365) as SeekBar?
                ?: return@run null
            missingId = 2131362413
            val toolbarView = ViewFinder.findChildViewById(view, 2131362413) ?: return@run null
            val toolbar = ToolbarBinding.bind(toolbarView)
            missingId = 2131362833
            // This view is only checked for presence and is not passed to ComponentHolder.
            ViewFinder.findChildViewById(view, 2131362833) as RelativeLayout? ?: return@run null
            missingId = 2131363171
            val otherSeekBar = ViewFinder.findChildViewById(view, 2131363171) as SeekBar?
                ?: return@run null
            // The root must be a LinearLayout, or this cast throws.
            ComponentHolder(view as LinearLayout, crossView, seekBar, toolbar, otherSeekBar, 1)
        } ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
        setContentView(view)
        with(binding) {
            with(this.toolbar as ToolbarBinding) {
                (titleView as TextView).text = getString(2132017683)
                (backButton as AppCompatImageButton).setOnClickListener {
                    // The toolbar button closes this screen.
                    finish()
                }
            }
            (primaryBar as SeekBar).setOnSeekBarChangeListener(CrossThicknessListener(this@CrossActivity, 0))
            (secondaryBar as SeekBar).setOnSeekBarChangeListener(CrossThicknessListener(this@CrossActivity, 1))
        }
    }

    companion object {
        const val defaultValue = 0
    }
}
