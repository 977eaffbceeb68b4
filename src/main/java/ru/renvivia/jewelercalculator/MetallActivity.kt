/*
 * Screen for a density calculator: onCreate applies the theme, inflates the layout, binds views to
 * the lateinit fields and gives each clickable view a MetallButtonClickListener keyed by an
 * integer code. calculateDensity divides mass by volume and writes the labelled result into
 * mRezultText. hideKeyboard dismisses the soft keyboard for a view.
 */
package ru.renvivia.jewelercalculator

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import com.google.android.material.floatingactionbutton.FloatingActionButton

import d.b.c.h_2

import kotlin.math.roundToInt

class MetallActivity : h_2() {

    /**
     * These fields are assigned only in onCreate, so reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mMassa: EditText
    lateinit var mVolume: EditText
    lateinit var mVolumeText: TextView
    lateinit var mRezultText: TextView
    lateinit var mMetallPlotBtn: Button
    lateinit var mMetallPlotGoldBtn: Button
    lateinit var mRezultBtn: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate and setContentView so the inflated views use it.
        setTheme(R.style.MyAppTheme)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_metall)
        findViewById<FloatingActionButton>(R.id.button_back).setOnClickListener(MetallButtonClickListener(0, this))
        title = getString(R.string.button_10)

        mMassa = findViewById(R.id.editTextMassa_metall)
        mVolume = findViewById(R.id.editTextVolume_metall)
        mVolumeText = findViewById(R.id.textVolumeMetall)
        mRezultText = findViewById(R.id.text_result_metall)
        mMetallPlotBtn = findViewById(R.id.button_metall_plot)
        mMetallPlotGoldBtn = findViewById(R.id.button_metall_plot_gold)
        mRezultBtn = findViewById(R.id.result_button_metall)
        // Each code selects an action in MetallButtonClickListener: 1 to 3 open HelpResultActivity and 4
        // computes the result.
        mVolumeText.setOnClickListener(MetallButtonClickListener(1, this))
        mMetallPlotBtn.setOnClickListener(MetallButtonClickListener(2, this))
        mMetallPlotGoldBtn.setOnClickListener(MetallButtonClickListener(3, this))
        mRezultBtn.setOnClickListener(MetallButtonClickListener(4, this))

    }

     fun calculateDensity(massa: Double, volume: Double) {
        // density rounded to two decimal places
        val p_rounded = (massa / volume * 100.0).roundToInt() / 100.0
        val units = getString(R.string.grsan)
        val res = "${getString(R.string.plotnost)} = $p_rounded $units\n\n"
        mRezultText.text = res
    }

    fun hideKeyboard(view: View) {
        // A null context makes the non-null cast throw.
        val imm = view.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

}
