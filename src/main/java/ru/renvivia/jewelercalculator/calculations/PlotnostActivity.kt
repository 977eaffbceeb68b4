/*
 * Builds a screen bound through ConfirmBinding, whose context is wrapped with the device's default
 * language and whose orientation is requested from the current one. onCreate sets the title, hides
 * extraView, and wires a RadioCheckListener to modeGroup. It also gives the back, cancel and
 * confirm buttons PlotnostClickListener instances with indices 0, 1 and 2. clearInputs resets the
 * three text inputs and the title, and works only after onCreate has set binding.
 */
package ru.renvivia.jewelercalculator.calculations

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import java.util.Locale

import ru.renvivia.jewelercalculator.R
import app.ui.binding.ConfirmBinding
import app.flow2.LocaleContext
import app.listeners.RadioCheckListener
import app.listeners.PlotnostClickListener
import helpers.AdState
import display.OrientationUtils

class PlotnostActivity : AppCompatActivity () {

    companion object {
        const val initialIndex = 0
    }

    /**
     * Assigned in onCreate; clearInputs throws UninitializedPropertyAccessException if called
     * earlier.
     */
    lateinit var binding: ConfirmBinding

    var savedIndex: Int = initialIndex


    val menuState = AdState()

    override fun attachBaseContext(newBase: Context) {
        val languageCode = Locale.getDefault().language
        val wrapper = ContextWrapper(newBase)
        super.attachBaseContext(LocaleContext.wrap(wrapper, languageCode))
    }


    /**
     * Sets three EditTexts and titleText to empty text, and calls clearFocus on emailInput,
     * bannerView and contentFrame.
     */
    fun clearInputs() {
        with(binding) {
            emailInput.setText("")
            emailInput.clearFocus()
            editTextVolumeMetalPlotnost.setText("")
            bannerView.clearFocus()
            editTextWeightMetalPlotnost.setText("")
            contentFrame.clearFocus()
            titleText.text = ""
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // создаём binding из layout
        binding  = ConfirmBinding.inflate(layoutInflater)


        setContentView(binding.root)

        val orientation = resources.configuration.orientation
        requestedOrientation = OrientationUtils.screenOrientation(orientation)

        binding.settingsBinding .titleView.text = getString(R.string.radioplotnost_str2)

        binding.settingsBinding .backButton.setOnClickListener (
            PlotnostClickListener(this, 0))

        // GONE also removes the view from layout; nothing in this file makes it visible again.
        binding.extraView.visibility = View.GONE

        // The listener receives this activity, the binding and index 5.
        binding.modeGroup.setOnCheckedChangeListener(
            RadioCheckListener(this, binding, 5)
        )

        // Cancel and confirm use the same listener class, told apart only by indices 1 and 2.
        binding.cancelButton.setOnClickListener(
            PlotnostClickListener(this, 1))

        binding.confirmButton.setOnClickListener(
            PlotnostClickListener(this, 2))




    }

}
