/*
 * Sets up a calculator screen: it builds the inflated layout's views into a CongoBinding, fills a
 * spinner from string arrays, and hands user input to outside listener objects that each get this
 * activity and often the binding. The four lock images, the back button and the calculate and
 * reset buttons each get a ZamokClickListener, told apart by an integer code. Ads are optional.
 * When the c_2.p check passes, a banner holder and an interstitial manager are created, the
 * manager reports back through onAdLoaded, and onDestroy releases both.
 */
package ru.renvivia.jewelercalculator.calculations

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout

import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.MobileAds

import java.util.Locale

import ru.renvivia.jewelercalculator.R

import app.ui.binding.CongoBinding
import ads.AdLoadListener
import ads.BannerAdHolder
import ads.InterstitialAdManager
import ads.init.ActivityPreloader
import app.listeners.RadioCheckListener
import app.listeners.SpinnerItemListener
import app.listeners.ZamokClickListener
import app.flow2.LocaleContext
import helpers.AdState
import display.OrientationUtils
import layouts.ToolbarBinding
import views.ViewFinder

/**
 * Implements AdLoadListener so that the interstitial manager built in createAd can call back into
 * onAdLoaded.
 */
class ZamokActivity : AppCompatActivity(), AdLoadListener {
    companion object {
        const val initMarker = 0
    }

    lateinit var binding: CongoBinding

    lateinit var mAdapterGold: ArrayAdapter<*>
    lateinit var adapterSilver: ArrayAdapter<*>
    var bannerController: BannerAdHolder? = null
    var interstitialManager: InterstitialAdManager? = null
    var selectedIndex = 0
    val resultHolder: AdState = AdState()
    /**
     * Holds drawable resource ids for lock_1 through lock_4, not positions, despite the field
     * name.
     */
    val spinnerIndices: Array<Int> = arrayOf(
        R.drawable.lock_1,
        R.drawable.lock_2,
        R.drawable.lock_3,
        R.drawable.lock_4
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Look up the layout's views in order; the first missing one fails with its resource name
        val root = getLayoutInflater().inflate(R.layout.activity_zamok, null, false)
        val bannerViewLock = ViewFinder.findChildViewById<BannerAdView>(root, R.id.bannerViewLock)
            ?: throw missingView(root, R.id.bannerViewLock)
        val bCalculate = ViewFinder.findChildViewById<AppCompatButton>(root, R.id.bCalculate)
            ?: throw missingView(root, R.id.bCalculate)
        val bReset = ViewFinder.findChildViewById<AppCompatButton>(root, R.id.bReset)
            ?: throw missingView(root, R.id.bReset)
        // The root itself is the ConstraintLayout, so this cast throws ClassCastException if the
        // layout's top element has another type.
        val containerLock = root as ConstraintLayout
        val etLength = ViewFinder.findChildViewById<EditText>(root, R.id.etLength)
            ?: throw missingView(root, R.id.etLength)
        val etThickness = ViewFinder.findChildViewById<EditText>(root, R.id.etThickness)
            ?: throw missingView(root, R.id.etThickness)
        val etWidth = ViewFinder.findChildViewById<EditText>(root, R.id.etWidth)
            ?: throw missingView(root, R.id.etWidth)
        val imageLock1 = ViewFinder.findChildViewById<ImageView>(root, R.id.imageLock1)
            ?: throw missingView(root, R.id.imageLock1)
        val imageLock2 = ViewFinder.findChildViewById<ImageView>(root, R.id.imageLock2)
            ?: throw missingView(root, R.id.imageLock2)
        val imageLock3 = ViewFinder.findChildViewById<ImageView>(root, R.id.imageLock3)
            ?: throw missingView(root, R.id.imageLock3)
        val imageLock4 = ViewFinder.findChildViewById<ImageView>(root, R.id.imageLock4)
            ?: throw missingView(root, R.id.imageLock4)
        val headerView = ViewFinder.findChildViewById<View>(root, R.id.includeHeader)
            ?: throw missingView(root, R.id.includeHeader)
        val header = ToolbarBinding.bind(headerView)
        // The radio buttons are only checked for presence and the results are discarded; the
        // binding keeps the group, not the buttons.
        ViewFinder.findChildViewById<RadioButton>(root, R.id.rbGold)
            ?: throw missingView(root, R.id.rbGold)
        ViewFinder.findChildViewById<RadioButton>(root, R.id.rbSilver)
            ?: throw missingView(root, R.id.rbSilver)
        val rgMetal = ViewFinder.findChildViewById<RadioGroup>(root, R.id.rgMetal)
            ?: throw missingView(root, R.id.rgMetal)
        val spinnerProbe = ViewFinder.findChildViewById<Spinner>(root, R.id.spinnerProbe)
            ?: throw missingView(root, R.id.spinnerProbe)
        val tvResult = ViewFinder.findChildViewById<TextView>(root, R.id.tvResult)
            ?: throw missingView(root, R.id.tvResult)

        // The root layout fills two constructor slots, and later code reads it back as
        // binding.containerLock.
        binding = CongoBinding(
            containerLock, bannerViewLock, bCalculate, bReset,
            containerLock, etLength, etThickness, etWidth, imageLock1,
            imageLock2, imageLock3, imageLock4, header, rgMetal, spinnerProbe,
            tvResult
        )
        // The inflated root is set as the content, not a layout id, so the views found above are
        // the ones shown on screen.
        setContentView(containerLock)
        setRequestedOrientation(OrientationUtils.screenOrientation(getResources().getConfiguration().orientation))

        // Both lists come from string arrays with the same row and dropdown layouts. The spinner
        // is given the mas900 adapter first, so it starts on those entries.
        mAdapterGold = ArrayAdapter.createFromResource(
            this,
            R.array.mas900,
            R.layout.spinner_layout
        )
        mAdapterGold.setDropDownViewResource(R.layout.spinner_dropdown_layout)

        adapterSilver = ArrayAdapter.createFromResource(
            this,
            R.array.mas925,
            R.layout.spinner_layout
        )
        adapterSilver.setDropDownViewResource(R.layout.spinner_dropdown_layout)

        (binding.spinnerProbe as Spinner).setAdapter(mAdapterGold)

        // The ads SDK is started on every creation, whether or not the check below passes.
        MobileAds.initialize(this, ActivityPreloader(10))

        // The banner and interstitial are set up only when this check passes. Otherwise
        // bannerController and interstitialManager stay null, and updateAdSize, onAdLoaded and the
        // release steps in onDestroy do nothing.
        if (com.bumptech.glide.c_2.p(this)) {
            bannerController = BannerAdHolder(
                this,
                binding.bannerViewLock as BannerAdView,
                binding.containerLock as ConstraintLayout
            )
            // The holder was created just above, so the null guard inside updateAdSize passes
            // here.
            updateAdSize()
            createAd()
        }

        // Установка заголовка

        ((binding.header as ToolbarBinding).titleView as TextView).setText(getString(R.string.calculator))

        // The integer arguments here and for SpinnerItemListener are passed through unchanged;
        // this class never reads them.
        val radioClickHandler: RadioCheckListener =
            RadioCheckListener(this, binding, 11)

        (binding.rgMetal as RadioGroup).setOnCheckedChangeListener(radioClickHandler)

        val spinnerSelectedHandler: SpinnerItemListener =
            SpinnerItemListener(this, binding, 4)
        (binding.spinnerProbe as Spinner).setOnItemSelectedListener(spinnerSelectedHandler)

        ((binding.header as ToolbarBinding).backButton as AppCompatImageButton)
            .setOnClickListener(ZamokClickListener(this, 0))

        // Codes 1 to 4 go to the four lock images, 5 to calculate and 6 to reset, with 0 already
        // used for the back button.
        val dialog1: ZamokClickListener = ZamokClickListener(this, 1)
        (binding.imageLock1 as ImageView).setOnClickListener(dialog1)
        val dialog2: ZamokClickListener = ZamokClickListener(this, 2)
        (binding.imageLock2 as ImageView).setOnClickListener(dialog2)
        val dialog3: ZamokClickListener = ZamokClickListener(this, 3)
        (binding.imageLock3 as ImageView).setOnClickListener(dialog3)
        val dialog4: ZamokClickListener = ZamokClickListener(this, 4)
        (binding.imageLock4 as ImageView).setOnClickListener(dialog4)
        val dialog5: ZamokClickListener = ZamokClickListener(this, 5)
        (binding.bCalculate as AppCompatButton).setOnClickListener(dialog5)
        val dialog: ZamokClickListener = ZamokClickListener(this, 6)
        (binding.bReset as AppCompatButton).setOnClickListener(dialog)
    }

    /**
     * Builds the exception but does not throw it. getResourceName turns the numeric id into its
     * full resource name for the message.
     */
    private fun missingView(root: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id))

    override fun onDestroy() {
        super.onDestroy()
        // The holder and its bannerAdView can each be null, so both are checked before destroy is
        // called.
        if (bannerController != null && bannerController!!.bannerAdView != null) {
            bannerController!!.bannerAdView!!.destroy()
        }
        // Stays null when the ad check failed in onCreate, so there is nothing to clear.
        if (interstitialManager != null) {
            interstitialManager!!.clearAd()
        }
    }

    private fun createAd() {
        // Registering this activity as the listener is what routes load events to onAdLoaded.
        interstitialManager = InterstitialAdManager(this)
        interstitialManager!!.listener = this
    }

    override fun attachBaseContext(newBase: Context) {
        // Android calls this before onCreate, so every string and resource the activity loads
        // comes through the context wrapped for the default language.
        val lang: String = Locale.getDefault().getLanguage()
        super.attachBaseContext(LocaleContext.wrap(ContextWrapper(newBase), lang))
    }

    private fun updateAdSize() {
        if (bannerController != null) {
            bannerController!!.updateAdSize()
        }
    }

    override fun onAdLoaded() {
        // The check runs again at load time, so an ad that finishes loading after the check stops
        // passing is not shown.
        if (com.bumptech.glide.c_2.p(this) && interstitialManager != null) {
            interstitialManager!!.showAd(this)
        }
    }
}
