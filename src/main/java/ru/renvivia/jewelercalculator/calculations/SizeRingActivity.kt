/*
 * Shows a circle whose size is set by a seek bar, with no ads on this screen. onCreate checks the
 * required views, stores them in a w1_2 instance and sizes the circle frame halfway between two
 * dimension resources. It sets the bar's range to the difference between those resources and adds
 * an inflated inner-circle layout plus a centred label to the frame. The frame's layout params,
 * background drawable, label, both inner images and the lower bound are then passed to the
 * SizeSeekBarListener registered on the bar.
 */
package ru.renvivia.jewelercalculator.calculations

import android.content.Context
import android.content.ContextWrapper
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.w1_2
import compat.TextAppearanceCompat
import app.listeners.SizeSeekBarListener
import app.flow2.LocaleContext
import ru.renvivia.jewelercalculator.R
import ru.renvivia.jewelercalculator.utility.GridDrawingView
import ru.evtatia.sdk.auth.yandexAcquire.login.BackClickListener
import helpers.AdState
import layouts.ToolbarBinding
import views.ViewFinder
import java.util.Locale

class SizeRingActivity : AppCompatActivity() {

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }

    lateinit var binding: w1_2
    lateinit var helper: AdState

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_size_ring, null, false)
        val frameLayout = ViewFinder.findChildViewById(view, R.id.frameCircle) as FrameLayout?
            ?: throw missingView(view, R.id.frameCircle)
        if (ViewFinder.findChildViewById(view, R.id.gridView) as GridDrawingView? == null)
            throw missingView(view, R.id.gridView)
        val toolbarView = ViewFinder.findChildViewById(view, R.id.includeSizeRing)
            ?: throw missingView(view, R.id.includeSizeRing)
        val toolbarBinding = ToolbarBinding.bind(toolbarView)
        if (ViewFinder.findChildViewById(view, R.id.relativeLayoutSize) as RelativeLayout? == null)
            throw missingView(view, R.id.relativeLayoutSize)
        val seekBar = ViewFinder.findChildViewById(view, R.id.seekBarSize) as SeekBar?
            ?: throw missingView(view, R.id.seekBarSize)
        val textView1 = ViewFinder.findChildViewById(view, R.id.sizeText1) as TextView?
            ?: throw missingView(view, R.id.sizeText1)
        val textView2 = ViewFinder.findChildViewById(view, R.id.sizeText2) as TextView?
            ?: throw missingView(view, R.id.sizeText2)
        val textView3 = ViewFinder.findChildViewById(view, R.id.sizeText3) as TextView?
            ?: throw missingView(view, R.id.sizeText3)
        val textView4 = ViewFinder.findChildViewById(view, R.id.sizeText4) as TextView?
            ?: throw missingView(view, R.id.sizeText4)
        // The root must be a LinearLayout or this cast throws. The grid view and relative layout
        // are only checked for presence.
        val layout = view as LinearLayout
        val sizeBinding = w1_2()
        sizeBinding.c = frameLayout
        sizeBinding.d = toolbarBinding
        sizeBinding.e = seekBar
        sizeBinding.b = textView1
        sizeBinding.f = textView2
        sizeBinding.g = textView3
        sizeBinding.h = textView4
        binding = sizeBinding
        setContentView(layout)
        helper = AdState()
        ((binding.d as ToolbarBinding).titleView as TextView).text = getString(R.string.ring_size_in_millimeters)
        ((binding.d as ToolbarBinding).backButton as AppCompatImageButton).setOnClickListener(BackClickListener(8, this))
        val dpValue = resources.getDimensionPixelSize(R.dimen.space_14)
        val dpValue2 = resources.getDimensionPixelSize(R.dimen.space_20)
        // If the two dimensions resolved to 140 and 200 pixels, the frame would start at (140 +
        // 200) / 2 = 170 pixels square and the bar's max would be 60. Integer division drops the
        // half, so 140 and 201 also give 170.
        var currentSize = (dpValue + dpValue2) / 2
        // The same LayoutParams object is mutated and reassigned to the frame, which triggers a
        // new layout pass. It is then handed to the listener, so the listener holds the frame's
        // live params.
        var layoutParams = (binding.c as FrameLayout).layoutParams
        layoutParams.width = currentSize
        layoutParams.height = currentSize
        (binding.c as FrameLayout).layoutParams = layoutParams
        // The frame's background must be a GradientDrawable; any other drawable makes this cast
        // throw.
        val circleBackground = (binding.c as FrameLayout).background as GradientDrawable
        (binding.e as SeekBar).max = dpValue2 - dpValue
        // The inflated layout takes its layout params from the frame but is not attached during
        // inflation; it is added explicitly on the next line.
        val innerCircleLayout = layoutInflater.inflate(
            R.layout.approximate_size_circle, binding.c as FrameLayout, false
        )
        (binding.c as FrameLayout).addView(innerCircleLayout)
        val backgroundCircle = innerCircleLayout.findViewById<ImageView>(R.id.background_image)
        val size50Circle = innerCircleLayout.findViewById<ImageView>(R.id.size_circle)
        // The label is added after the inner-circle layout, so the FrameLayout draws it above
        // those images.
        val sizeTextView = TextView(this).apply {
            // From API 23 the appearance is applied through TextAppearanceCompat. Older versions
            // use the two-argument setTextAppearance with the size_text style.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                TextAppearanceCompat.setSizeTextAppearance(this)
            } else {
                setTextAppearance(this@SizeRingActivity, R.style.size_text)
            }
            gravity = Gravity.CENTER
        }
        (binding.c as FrameLayout).addView(sizeTextView)
        (binding.e as SeekBar).setOnSeekBarChangeListener(
            SizeSeekBarListener(
                dpValue,
                this,
                layoutParams,
                circleBackground,
                sizeTextView,
                backgroundCircle,
                size50Circle
            )
        )
    }

    override fun attachBaseContext(newBase: Context?) {
        // attachBaseContext runs before onCreate, so the title string and dimension lookups use
        // the context LocaleContext.wrap returns for the default language.
        val selectedLanguage = Locale.getDefault().language
        val context = ContextWrapper(newBase)
        super.attachBaseContext(LocaleContext.wrap(context, selectedLanguage))
    }

}

// Error for a required view that is absent from the inflated layout
private fun missingView(root: View, id: Int): NullPointerException =
    NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
