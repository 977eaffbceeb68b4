/*
 * Builds the wedding-rings calculator screen and leaves the calculation itself to listener
 * objects. onCreate inflates the layout and looks up every required child, throwing a
 * NullPointerException that names the resource when one is absent. It then packs the views into a
 * CongoBinding, which the radio-group and gold-spinner listeners also receive. Ads are set up only
 * when c_2.p(this) is true, and the activity registers itself for interstitial load callbacks;
 * onDestroy releases whatever ad objects exist.
 */
package ru.renvivia.jewelercalculator.calculations

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui6.IconArrayAdapter
import ads.init.ActivityPreloader
import ads.AdLoadListener
import ads.BannerAdHolder
import ads.InterstitialAdManager
import com.bumptech.glide.c_2
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.MobileAds
import app.ui.binding.CongoBinding
import display.OrientationUtils
import java.util.Locale
import app.listeners.RadioCheckListener
import app.listeners.RingsClickListener
import app.listeners.SpinnerItemListener
import app.flow2.LocaleContext
import ru.renvivia.jewelercalculator.R
import helpers.AdState
import layouts.ToolbarBinding
import views.ViewFinder

class RingsActivity : AppCompatActivity(), AdLoadListener {

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }

    lateinit var binding: CongoBinding
    val helper = AdState()

    lateinit var mAdapterGold: ArrayAdapter<CharSequence>
    lateinit var silverAdapter: ArrayAdapter<CharSequence>

    /**
     * Both controllers stay null when c_2.p(this) is false in onCreate, so every later use goes
     * through a safe call.
     */
    var bannerController: BannerAdHolder? = null
    var interstitialController: InterstitialAdManager? = null
    var mode: Int = DEFAULT_INDEX

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_rings, null, false)
        // Each lookup casts to the expected widget type. A view of another type throws
        // ClassCastException, while an absent view yields null and the elvis branch throws with
        // the resource name.
        val bannerView = ViewFinder.findChildViewById(view, R.id.bannerViewRings) as BannerAdView?
            ?: throw missingView(view, R.id.bannerViewRings)
        val button = ViewFinder.findChildViewById(view, R.id.firstButtonRings) as AppCompatButton?
            ?: throw missingView(view, R.id.firstButtonRings)
        val button1 = ViewFinder.findChildViewById(view, R.id.secondButtonRings) as AppCompatButton?
            ?: throw missingView(view, R.id.secondButtonRings)
        val button2 = ViewFinder.findChildViewById(view, R.id.thirdButtonRings) as AppCompatButton?
            ?: throw missingView(view, R.id.thirdButtonRings)
        // The root must be a ConstraintLayout. It is passed twice to CongoBinding: once as the
        // root and once as the container that BannerAdHolder later receives.
        val layout = view as ConstraintLayout
        val editText1 = ViewFinder.findChildViewById(view, R.id.ringsInput1) as EditText?
            ?: throw missingView(view, R.id.ringsInput1)
        val editText2 = ViewFinder.findChildViewById(view, R.id.ringsInput2) as EditText?
            ?: throw missingView(view, R.id.ringsInput2)
        val editText3 = ViewFinder.findChildViewById(view, R.id.ringsInput3) as EditText?
            ?: throw missingView(view, R.id.ringsInput3)
        val editText4 = ViewFinder.findChildViewById(view, R.id.ringsInput4) as EditText?
            ?: throw missingView(view, R.id.ringsInput4)
        val editText5 = ViewFinder.findChildViewById(view, R.id.ringsInput5) as EditText?
            ?: throw missingView(view, R.id.ringsInput5)
        val toolbarView = ViewFinder.findChildViewById(view, R.id.includeRings)
            ?: throw missingView(view, R.id.includeRings)
        val toolbarBinding = ToolbarBinding.bind(toolbarView)
        // The two radio buttons are only checked for presence and are not kept; the group that
        // owns them is what gets stored and listened to.
        if (ViewFinder.findChildViewById(view, R.id.ringsRadioButton1) as RadioButton? == null)
            throw missingView(view, R.id.ringsRadioButton1)
        if (ViewFinder.findChildViewById(view, R.id.ringsRadioButton2) as RadioButton? == null)
            throw missingView(view, R.id.ringsRadioButton2)
        val group = ViewFinder.findChildViewById(view, R.id.radioGroupRings) as RadioGroup?
            ?: throw missingView(view, R.id.radioGroupRings)
        val spinner = ViewFinder.findChildViewById(view, R.id.spinnerRings1) as Spinner?
            ?: throw missingView(view, R.id.spinnerRings1)
        val spinner1 = ViewFinder.findChildViewById(view, R.id.spinnerRings2) as Spinner?
            ?: throw missingView(view, R.id.spinnerRings2)
        val textView = ViewFinder.findChildViewById(view, R.id.textViewRings) as TextView?
            ?: throw missingView(view, R.id.textViewRings)
        // The binding is assigned before any listener is built, because RadioCheckListener and
        // SpinnerItemListener are given this same instance.
        binding = CongoBinding(
            layout, bannerView, button, button1, button2, layout,
            editText1, editText2, editText3, editText4, editText5,
            toolbarBinding, group, spinner, spinner1, textView
        )
        setContentView(layout)
        // The requested orientation is derived from the orientation the configuration reports when
        // the screen is created.
        requestedOrientation = OrientationUtils.screenOrientation(resources.configuration.orientation)
        // Both ArrayAdapters draw the closed item with custom_spinner and the open list with
        // custom_spinner_dropdown.
        mAdapterGold = ArrayAdapter.createFromResource(
            this,
            R.array.goldResponse,
            R.layout.custom_spinner
        )
        mAdapterGold.setDropDownViewResource(R.layout.custom_spinner_dropdown)
        silverAdapter = ArrayAdapter.createFromResource(
            this,
            R.array.silverResponse,
            R.layout.custom_spinner
        )
        silverAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown)
        (binding.goldSpinner as Spinner).adapter = mAdapterGold
        // The silver spinner is filled from the sterlingList array through IconArrayAdapter.
        val sterlingList = resources.getStringArray(R.array.sterlingList)
        val sterlingAdapter = IconArrayAdapter(this, sterlingList)
        (binding.silverSpinner as Spinner).adapter = sterlingAdapter

        // Инициализируем рекламу
        MobileAds.initialize(this, ActivityPreloader(5))
        if (c_2.p(this)) {
            bannerController = BannerAdHolder(
                this,
                binding.bannerViewRings as BannerAdView,
                binding.containerRings as ConstraintLayout
            )
            bannerController?.updateAdSize()
            // The listener is set right after the manager is built, so a completed interstitial
            // load can reach onAdLoaded. updateAdSize runs once the holder has both the banner
            // view and its container.
            interstitialController = InterstitialAdManager(this)
            interstitialController?.listener = this
        }

        ((binding.toolbar as ToolbarBinding).titleView as TextView).text = getString(R.string.wedding_rings)
        ((binding.toolbar as ToolbarBinding).backButton as AppCompatImageButton).setOnClickListener(
            RingsClickListener(this, DEFAULT_INDEX)
        )
        (binding.radioGroup as RadioGroup).setOnCheckedChangeListener(
            RadioCheckListener(this, binding, 7)
        )
        (binding.goldSpinner as Spinner).onItemSelectedListener = SpinnerItemListener(this, binding, 3)
        (binding.button1 as AppCompatButton).setOnClickListener(RingsClickListener(this, 1))
        (binding.button2 as AppCompatButton).setOnClickListener(RingsClickListener(this, 2))
        (binding.button3 as AppCompatButton).setOnClickListener(RingsClickListener(this, 3))
    }

    override fun attachBaseContext(newBase: Context?) {
        // This runs before onCreate. Every resource lookup there, including the toolbar title and
        // the spinner arrays, therefore goes through the context that LocaleContext.wrap returns
        // for the current default language.
        val selectedLanguage = Locale.getDefault().language
        val context = ContextWrapper(newBase)
        super.attachBaseContext(LocaleContext.wrap(context, selectedLanguage))
    }

    override fun onDestroy() {
        super.onDestroy()
        // The safe calls make teardown do nothing when ads were never created.
        bannerController?.bannerAdView?.destroy()
        interstitialController?.clearAd()
    }

    override fun onAdLoaded() {
        // The condition is checked again at load time, so a loaded interstitial is shown only if
        // c_2.p(this) still returns true then.
        if (c_2.p(this))
            interstitialController?.showAd(this)
    }

}

// Error for a required view that is absent from the inflated layout
private fun missingView(root: View, id: Int): NullPointerException =
    NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
