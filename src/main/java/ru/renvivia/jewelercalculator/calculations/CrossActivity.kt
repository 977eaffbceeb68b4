/*
 * Shows a CrossView with two seek bars and a toolbar whose back button closes the screen. onCreate
 * inflates the layout, checks that each required view exists and wraps the views in a
 * ComponentHolder; only then does it set the content view. Each seek bar gets its own
 * CrossThicknessListener, and the two listeners are told apart by the index 0 or 1 passed along
 * with the activity.
 */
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
import ru.renvivia.jewelercalculator.R

class CrossActivity : AppCompatActivity() {
    lateinit var binding: ComponentHolder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_cross, null, false)
        // id of the view being looked up, reported if it is missing
        var missingId = R.id.crossView
        // Every lookup returns null from the run block when its view is absent. missingId is set
        // before each lookup, so the exception names the first id not found. The crossFrame lookup
        // only confirms presence and keeps no reference.
        binding = run {
            val crossView = ViewFinder.findChildViewById(view, R.id.crossView) as CrossView?
                ?: return@run null
            missingId = R.id.crossVerticalBar
            val seekBar = ViewFinder.findChildViewById(view, R.id.crossVerticalBar) as SeekBar?
                ?: return@run null
            missingId = R.id.crossToolbar
            val toolbarView = ViewFinder.findChildViewById(view, R.id.crossToolbar) ?: return@run null
            val toolbar = ToolbarBinding.bind(toolbarView)
            missingId = R.id.crossFrame
            ViewFinder.findChildViewById(view, R.id.crossFrame) as RelativeLayout? ?: return@run null
            missingId = R.id.crossHorizontalBar
            val otherSeekBar = ViewFinder.findChildViewById(view, R.id.crossHorizontalBar) as SeekBar?
                ?: return@run null
            // The root must be a LinearLayout for this cast to succeed.
            ComponentHolder(view as LinearLayout, crossView, seekBar, toolbar, otherSeekBar, 1)
        } ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
        // Reached only when every lookup succeeded, so the screen is never shown with an
        // incomplete holder.
        setContentView(view)
        with(binding) {
            with(this.toolbar as ToolbarBinding) {
                (titleView as TextView).text = getString(R.string.cross_title)
                (backButton as AppCompatImageButton).setOnClickListener {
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
