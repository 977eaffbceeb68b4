/*
 * Sets up a screen over a ReportBuilder binding: one spinner fed from the gold string array, a
 * radio group and four clickable views. Each view goes to a shared listener class along with an
 * integer code. Like CepiActivity, it wraps its base context for the device language before
 * onCreate runs.
 */
package ru.renvivia.jewelercalculator.calculations

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Spinner

import androidx.appcompat.app.AppCompatActivity

import app.ui.binding.ReportBuilder
import helpers.AdState
import app.listeners.ButtonClickListener
import app.listeners.RadioCheckListener
import app.listeners.SpinnerItemListener
import app.flow2.LocaleContext
import display.OrientationUtils

import ru.renvivia.jewelercalculator.R

import java.util.Locale

class ConcevicActivity : AppCompatActivity() {

    /**
     * Inflated in onCreate and handed to the listeners, so it must be assigned before they are
     * created.
     */
    lateinit var binding: ReportBuilder

    var selectedIndex = defaultIndex

    // Spinner adapters
    lateinit var mAdapterGold: ArrayAdapter<CharSequence>
    lateinit var adapterSilver: ArrayAdapter<CharSequence>

    val holder = AdState()

    companion object {
        private const val defaultIndex = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout must give events a Spinner, since it is cast to one below and the cast throws
        // ClassCastException otherwise.
        binding = ReportBuilder.inflate(layoutInflater)
        setContentView(binding.root)

        requestedOrientation = OrientationUtils.screenOrientation(resources.configuration.orientation)

        mAdapterGold = ArrayAdapter.createFromResource(this, R.array.goldSpinnerItems, R.layout.black_spinner_item)
        mAdapterGold.setDropDownViewResource(R.layout.simple_dropdown_item_1line)
        adapterSilver = ArrayAdapter.createFromResource(this, R.array.silverSpinnerItems, R.layout.black_spinner_item)
        adapterSilver.setDropDownViewResource(R.layout.simple_dropdown_item_1line)

        (binding.events as Spinner).adapter = mAdapterGold

        binding.displayVersion.titleView.text = getString(R.string.technicalReports)
        // Four ButtonClickListener instances share one class; codes 0 to 3 tell the back button
        // from buildVersion, gmpAppId and sdkVersion.
        binding.displayVersion.backButton.setOnClickListener(ButtonClickListener(this, 0))

        // Passes code 1 with a ReportBuilder binding, where CepiActivity passes code 0 with a
        // CepiBinding.
        binding.session.setOnCheckedChangeListener(RadioCheckListener(this, binding, 1))

        (binding.events as Spinner).onItemSelectedListener = SpinnerItemListener(this, binding, 0)

        binding.buildVersion.setOnClickListener(ButtonClickListener(this, 1))

        binding.gmpAppId.setOnClickListener(ButtonClickListener(this, 2))
        binding.sdkVersion.setOnClickListener(ButtonClickListener(this, 3))
    }

    /**
     * Runs before onCreate, so every resource loaded there resolves through the context that
     * LocaleContext.wrap returns for the default language.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleContext.wrap(ContextWrapper(newBase), Locale.getDefault().language))
    }
}
