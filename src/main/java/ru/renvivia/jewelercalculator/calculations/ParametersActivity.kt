/*
 * Builds a parameters screen whose context is wrapped with the device's default language. onCreate
 * inflates ContentBinding, attaches a gold-types adapter to the spinner, and derives
 * requestedOrientation from the current orientation. It then hands each click, radio-group and
 * spinner listener this activity, and for some the binding, plus an integer index. Ads are
 * initialized on every create, but the banner holder and interstitial manager are built only when
 * c_2.p(this) returns true. The manager calls back into onAdLoaded, and onDestroy releases
 * whichever ad objects were built.
 */
package ru.renvivia.jewelercalculator.calculations

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.Spinner
import androidx.constraintlayout.widget.ConstraintLayout
import com.yandex.mobile.ads.banner.BannerAdView

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.c_2
import com.yandex.mobile.ads.common.MobileAds

import java.util.Locale

import ru.renvivia.jewelercalculator.R
import app.ui.binding.ContentBinding
import app.flow2.LocaleContext
import ru.evtatia.sdk.kassa.payments.extensions.KeyboardUtils
import ads.BannerAdHolder
import ads.AdLoadListener
import ads.InterstitialAdManager
import ads.init.ActivityPreloader
import app.listeners.SpinnerItemListener
import app.listeners.ParametersClickListener
import app.listeners.ParametersCheckedListener
import helpers.AdState
import display.OrientationUtils

/**
 * Implements AdLoadListener so the InterstitialAdManager created in onCreate can report back
 * through onAdLoaded.
 */
class ParametersActivity : AppCompatActivity(), AdLoadListener {

    companion object {
        const val initialIndex = 0
        const val initMarker = 0
    }

    /**
     * Assigned in onCreate; any use before that, including setupNumberInputs, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ContentBinding
    /**
     * Both adapters are built in onCreate from string-array resources with the same item and
     * dropdown layouts, but only the gold one is attached to the spinner here.
     */
    lateinit var mAdapterGold: ArrayAdapter<CharSequence>
    lateinit var mAdapterSilver: ArrayAdapter<CharSequence>

    /**
     * Both ad fields stay null unless c_2.p(this) returned true in onCreate, which is why
     * onDestroy and onAdLoaded reach them through safe calls.
     */
    var bannerHelper: BannerAdHolder? = null
    var adManager: InterstitialAdManager? = null

    /**
     * Both saved indices start at initialIndex, 0, the first entry of a spinner list.
     */
    var savedGoldIndex: Int = initialIndex
    var savedSilverIndex: Int = initialIndex

    val menuState       = AdState()

    /**
     * The language code is read from Locale.getDefault() at attach time, before onCreate, so every
     * resource lookup in this activity goes through the wrapped context.
     */
    override fun attachBaseContext(newBase: Context) {
        val languageCode = Locale.getDefault().language
        val wrapper = ContextWrapper(newBase)
        super.attachBaseContext(LocaleContext.wrap(wrapper, languageCode))
    }
    /**
     * Passes each of the four input views to KeyboardUtils.hide; binding must already be set.
     */
    fun setupNumberInputs() {
        val current = binding
        KeyboardUtils.hide(current.firstOption)
        KeyboardUtils.hide(current.primaryInput as EditText)
        KeyboardUtils.hide(current.secondOption)
        KeyboardUtils.hide(current.thirdInput)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // создаём binding из layout
        binding  = ContentBinding.inflate(layoutInflater)

        // The binding must be inflated and set as content before the views below are configured.
        setContentView(binding.root)



        mAdapterGold = ArrayAdapter
            .createFromResource(
                this,
                R.array.tables_goldtypes_spinner,
                R.layout.spinner_items_layout
            )
            .apply {
                setDropDownViewResource(R.layout.spinner_dropdown_layout)
            }

        mAdapterSilver = ArrayAdapter
            .createFromResource(
                this,
                R.array.tables_silvertypes_spinner,
                R.layout.spinner_items_layout
            )
            .apply {
                setDropDownViewResource(R.layout.spinner_dropdown_layout)
            }

        (binding.spinnerView as Spinner).adapter = mAdapterGold
        (binding.spinnerView as Spinner).setSelection(0)

        // The current configuration orientation is converted by OrientationUtils into the value
        // stored in requestedOrientation.
        val orientation = resources.configuration.orientation
        requestedOrientation = OrientationUtils.screenOrientation(orientation)

        // This runs on every onCreate, whatever c_2.p returns below.
        MobileAds.initialize(this, ActivityPreloader(3))

        if (c_2.p(this)) {
            bannerHelper =
                BannerAdHolder(this, binding.contentLayout as BannerAdView, binding.footerLayout as ConstraintLayout)
            // The field was assigned on the line above, so !! cannot throw here.
            bannerHelper!!.updateAdSize()

            adManager = InterstitialAdManager(this).apply {
                // The label is required because inside apply, plain this refers to the
                // InterstitialAdManager.
                listener = this@ParametersActivity
            }
        }

        binding.settingsBinding.titleView.text = getString(R.string.radioparameters_str4)
        /* ---------- обработчики на экране ---------- */

        binding.settingsBinding.backButton.setOnClickListener (
            ParametersClickListener(this, 0))
        (binding.choiceGroup as RadioGroup).setOnCheckedChangeListener(
            ParametersCheckedListener(this, binding, 0)
        )
        (binding.spinnerView as Spinner).onItemSelectedListener = SpinnerItemListener(this, binding, 2)
        (binding.listView as RadioGroup).setOnCheckedChangeListener(
            ParametersCheckedListener(this, binding, 1)
        )
        // The four click listeners share one class and differ only by the index passed with this
        // activity.
        binding.messageText.setOnClickListener(
            ParametersClickListener(this, 1))
        binding.actionIcon.setOnClickListener(
            ParametersClickListener(this, 2))
        binding.iconView.setOnClickListener(
            ParametersClickListener(this, 3))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Each call is skipped when its object was never created.
        bannerHelper?.bannerAdView?.destroy()
        adManager?.clearAd()
    }

    override fun onAdLoaded() {
        // c_2.p is checked again when loading finishes, so the interstitial is shown only if the
        // condition holds at that moment.
        if (c_2.p(this)) adManager?.showAd(this)
    }
}
