/*
 * Runs a three-input mixing form with ads: onCreate builds a CongoBinding from required child
 * views, shares one adapter among three spinners, and attaches ProbaSpinnerListener and
 * MixingClickListener instances. setProbaValue writes the karatValues entry for a spinner position
 * into the edit text chosen by probaIndex, so probaIndex must be set before the call. The banner
 * and interstitial helpers are created only when c_2.p(this) returns true. This activity is the
 * interstitial's load listener through onAdLoaded, and both onAdLoaded and onDestroy use safe
 * calls, so they do nothing when the helpers were never created.
 */
package ru.renvivia.jewelercalculator.calculations

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import com.bumptech.glide.c_2
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.MobileAds
import ads.AdLoadListener
import ads.BannerAdHolder
import ads.InterstitialAdManager
import app.ui.binding.CongoBinding
import helpers.AdState
import ads.init.ActivityPreloader
import layouts.ToolbarBinding
import app.listeners.MixingClickListener
import listeners.ProbaSpinnerListener
import app.flow2.LocaleContext
import ru.renvivia.jewelercalculator.R
import ru.evtatia.sdk.kassa.payments.extensions.KeyboardUtils
import display.OrientationUtils
import views.ViewFinder
import java.util.Locale

class MixingActivity : AppCompatActivity(), AdLoadListener {

    companion object {
        const val defaultIndex = 0
        const val initMarker = 0
    }

    lateinit var binding: CongoBinding
    lateinit var mAdapter: ArrayAdapter<CharSequence>
    var bannerManager: BannerAdHolder? = null
    var interstitialManager: InterstitialAdManager? = null
    val lock = AdState()
    /**
     * Sixteen entries indexed by spinner position; position 0 maps to 0.
     */
    val karatValues = arrayListOf(
        0, 999, 960, 958, 925, 916, 900, 875, 850, 830, 800, 750, 585, 583, 500, 375
    )
    /**
     * Chooses the target field in setProbaValue: 0, 1 or 2, and any other value turns that call
     * into a no-op.
     */
    var probaIndex : Int = 0

    /**
     * Example: with probaIndex 1 and position 4, editTextProba2Mixing shows "925". A position
     * outside 0..15 throws IndexOutOfBoundsException, even when probaIndex selects no field,
     * because the list is read before the null-safe call.
     */
    fun setProbaValue(position: Int) {
        val targetEditText = when (probaIndex) {
            0 -> binding.editTextProba1Mixing
            1 -> binding.editTextProba2Mixing
            2 -> binding.editTextProba3Mixing
            else -> null
        }
        targetEditText?.setText(karatValues[position].toString())
    }

    /**
     * Covers all four inputs, so the keyboard is hidden no matter which of them was in use.
     */
    fun hideKeyboards() {
        KeyboardUtils.hide(binding.editTextProba1Mixing)
        KeyboardUtils.hide(binding.editTextProba2Mixing)
        KeyboardUtils.hide(binding.editTextProba3Mixing)
        KeyboardUtils.hide(binding.editTextWeightMixing)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_mixing, null, false)

        // the layout must contain each of these views
        fun requireChild(id: Int): View = ViewFinder.findChildViewById(view, id)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(id))
            )

        val bannerView = requireChild(R.id.bannerViewMixing) as BannerAdView
        val firstButton = requireChild(R.id.buttonClearMixing) as AppCompatButton
        val secondButton = requireChild(R.id.buttonCalculateMixing) as AppCompatButton
        val root = view as ConstraintLayout
        val firstEditText = requireChild(R.id.editTextProba1Mixing) as EditText
        val secondEditText = requireChild(R.id.editTextProba2Mixing) as EditText
        val thirdEditText = requireChild(R.id.editTextProba3Mixing) as EditText
        val fourthEditText = requireChild(R.id.editTextWeightMixing) as EditText
        val toolbar = ToolbarBinding.bind(requireChild(R.id.includeToolbarMixing))
        // The scroll view is optional: the nullable cast means a missing one does not throw, and
        // the result is discarded.
        ViewFinder.findChildViewById(view, R.id.scrollMixing) as NestedScrollView?
        val firstSpinner = requireChild(R.id.spinnerProba1Mixing) as Spinner
        val secondSpinner = requireChild(R.id.spinnerProba2Mixing) as Spinner
        val thirdSpinner = requireChild(R.id.spinnerProba3Mixing) as Spinner
        val firstTextView = requireChild(R.id.textViewResult1Mixing) as TextView
        val secondTextView = requireChild(R.id.textViewResult2Mixing) as TextView
        val thirdTextView = requireChild(R.id.textViewResult3Mixing) as TextView
        // root fills two constructor slots; the order of the arguments must match the CongoBinding
        // constructor.
        binding = CongoBinding(
            root, bannerView, firstButton, secondButton, root,
            firstEditText, secondEditText, thirdEditText, fourthEditText, toolbar, firstSpinner,
            secondSpinner, thirdSpinner, firstTextView, secondTextView, thirdTextView
        )
        setContentView(root)

        mAdapter = ArrayAdapter.createFromResource(
            this, R.array.spinner_proba,
            android.R.layout.simple_spinner_item
        )
        mAdapter.setDropDownViewResource(R.layout.spinner_dropdown)
        // One adapter instance backs all three spinners, so they show the same list of entries.
        binding.spinnerProba1Mixing.adapter = mAdapter
        binding.spinnerProba2Mixing.adapter = mAdapter
        binding.spinnerProba3Mixing.adapter = mAdapter

        requestedOrientation = OrientationUtils.screenOrientation(resources.configuration.orientation)

        // Initializes the ads SDK before any ad helper is built, with ActivityPreloader(2) as the
        // initialization listener.
        MobileAds.initialize(this, ActivityPreloader(2))
        // When this returns false, bannerManager and interstitialManager both stay null.
        if(c_2.p(this)) {
            bannerManager = BannerAdHolder(
                this, binding.bannerViewMixing,
                binding.containerMixing
            )
            bannerManager?.updateAdSize()

            interstitialManager = InterstitialAdManager(this)
            // Registering this activity routes the interstitial's load event to onAdLoaded.
            interstitialManager?.listener = this
        }

        // cap
        binding.toolbarMixing.titleView.text = getString(R.string.congo_form)
        binding.toolbarMixing.backButton.setOnClickListener(MixingClickListener(this, 0))

        // input
        binding.spinnerProba1Mixing.onItemSelectedListener = ProbaSpinnerListener(this, binding, 0)
        // Each spinner's listener gets its own index (0, 1, 2) together with the shared binding.
        binding.spinnerProba2Mixing.onItemSelectedListener = ProbaSpinnerListener(this, binding, 1)
        binding.spinnerProba3Mixing.onItemSelectedListener = ProbaSpinnerListener(this, binding, 2)
        binding.primaryButton.setOnClickListener(MixingClickListener(this, 1))
        binding.secondaryButton.setOnClickListener(MixingClickListener(this, 2))

    }

    override fun attachBaseContext(newBase: Context) {
        val locale = Locale.getDefault().language
        super.attachBaseContext(LocaleContext.wrap(ContextWrapper(newBase), locale))
    }

    /**
     * Releases the banner view and the interstitial; with no helpers created, both calls do
     * nothing.
     */
    override fun onDestroy() {
        super.onDestroy()
        bannerManager?.bannerAdView?.destroy()
        interstitialManager?.clearAd()
    }

    override fun onAdLoaded() {
        // The condition is checked again at load time, not just once in onCreate, before the
        // interstitial is shown.
        if(c_2.p(this)) {
            interstitialManager?.showAd(this)
        }
    }
}
