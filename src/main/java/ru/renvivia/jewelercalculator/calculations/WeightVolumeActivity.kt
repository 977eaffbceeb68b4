/*
 * Builds a weight-from-volume calculator screen from activity_weight_volume. onCreate checks the
 * required views in a fixed order, packs them into a ConfirmBinding, and otherwise throws with the
 * resource name of the first view not found. After the layout is shown, it fills the spinner with
 * the gold adapter, sets the orientation, initializes the Mobile Ads SDK, and creates ad
 * controllers only when c_2.p(this) is true. The title and the back, radio, spinner and button
 * listeners are attached last. onDestroy releases whatever ad objects exist.
 */
package ru.renvivia.jewelercalculator.calculations

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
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
import ads.AdLoadListener
import ads.BannerAdHolder
import ads.InterstitialAdManager
import app.ui.binding.ConfirmBinding
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.MobileAds
import display.OrientationUtils
import helpers.AdState
import app.listeners.RadioCheckListener
import app.listeners.SpinnerSelectionListener
import app.listeners.WeightVolumeClickListener
import layouts.ToolbarBinding
import app.flow2.LocaleContext
import views.ViewFinder
import java.util.Locale
import ru.renvivia.jewelercalculator.R

class WeightVolumeActivity : AppCompatActivity(), AdLoadListener {

    /**
     * Remains null unless c_2.p(this) held in onCreate; every use goes through a safe call.
     */
    @JvmField
    var bannerController: BannerAdHolder? = null
    /**
     * Its listener is this activity, so loads are reported to onAdLoaded.
     */
    @JvmField
    var adController: InterstitialAdManager? = null
    @JvmField
    val adState = AdState()
    @JvmField
    var selectedIndex = 0

    /**
     * Both adapters are assigned in initSpinners, which runs before initListeners, so they exist
     * before the spinner listener is attached; only the gold one is attached at first.
     */
    lateinit var mAdapterGold: ArrayAdapter<CharSequence>
    lateinit var silverAdapter: ArrayAdapter<CharSequence>

    /**
     * Assigned only when every required view is found; the methods called after it read views back
     * by the binding's property names.
     */
    lateinit var binding: ConfirmBinding

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * The context passed to super is wrapped for the current default language, so resources are
     * resolved through that wrapper.
     */
    public override fun attachBaseContext(newBase: Context) {
        val localeToSwitchTo = Locale.getDefault().language
        val localeUpdatedContext = LocaleContext.wrap(ContextWrapper(newBase), localeToSwitchTo)
        super.attachBaseContext(localeUpdatedContext)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The root is inflated detached and is attached later by setContentView.
        val view = layoutInflater.inflate(R.layout.activity_weight_volume, null, false)
        // Ищем обязательные view; id первой отсутствующей попадает в исключение
        var missingId = R.id.bannerViewWeightVolume
        // missingId is set before the banner and button lookups. For later views it is set only on
        // the branch where the lookup failed, so the message names the first absent view. Example:
        // if only spinnerWeightVolume is absent, missingId becomes spinnerWeightVolume in its else
        // branch.
        val bannerView = ViewFinder.findChildViewById(view, R.id.bannerViewWeightVolume) as BannerAdView?
        if (bannerView != null) {
            missingId = R.id.buttonClearWeightVolume
            val firstButton = ViewFinder.findChildViewById(view, R.id.buttonClearWeightVolume) as AppCompatButton?
            if (firstButton != null) {
                missingId = R.id.buttonCalculateWeightVolume
                val secondButton = ViewFinder.findChildViewById(view, R.id.buttonCalculateWeightVolume) as AppCompatButton?
                if (secondButton != null) {
                    // The root must be a ConstraintLayout or this cast throws; it is passed to
                    // ConfirmBinding twice.
                    val layout = view as ConstraintLayout
                    val firstInput = ViewFinder.findChildViewById(view, R.id.editTextDensityWeightVolume) as EditText?
                    if (firstInput != null) {
                        val secondInput = ViewFinder.findChildViewById(view, R.id.editTextVolumeWeightVolume) as EditText?
                        if (secondInput != null) {
                            val toolbarView = ViewFinder.findChildViewById(view, R.id.includeWeightVolume)
                            if (toolbarView != null) {
                                val toolbar = ToolbarBinding.bind(toolbarView)
                                // The gold and silver radio buttons are only checked for presence
                                // and are not stored; the binding keeps their group.
                                if ((ViewFinder.findChildViewById(view, R.id.radioButtonGoldWeightVolume) as RadioButton?) != null) {
                                    if ((ViewFinder.findChildViewById(view, R.id.radioButtonSilverWeightVolume) as RadioButton?) != null) {
                                        val radioGroup = ViewFinder.findChildViewById(view, R.id.radioGroupWeightVolume) as RadioGroup?
                                        if (radioGroup != null) {
                                            val spinner = ViewFinder.findChildViewById(view, R.id.spinnerWeightVolume) as Spinner?
                                            if (spinner != null) {
                                                val textView = ViewFinder.findChildViewById(view, R.id.textViewWeightVolume) as TextView?
                                                if (textView != null) {
                                                    // This call passes no image view, unlike the tube
                                                    // screen; the toolbar, radio group, spinner and text
                                                    // view follow the two inputs.
                                                    binding = ConfirmBinding(
                                                        layout, bannerView, firstButton, secondButton, layout,
                                                        firstInput, secondInput, toolbar, radioGroup, spinner, textView
                                                    )
                                                    // setContentView comes before initSpinners here, so
                                                    // the adapter is set on a spinner that is already
                                                    // shown.
                                                    setContentView(layout)

                                                    initSpinners()

                                                    requestedOrientation = OrientationUtils.screenOrientation(
                                                        resources.configuration.orientation
                                                    )

                                                    // The completion callback is empty, so the code
                                                    // below does not wait for the SDK.
                                                    MobileAds.initialize(this) { }

                                                    // The banner holder is built from the banner view
                                                    // and root read back from the binding, and
                                                    // updateAdSize runs right after construction.
                                                    if (com.bumptech.glide.c_2.p(this)) {
                                                        bannerController = BannerAdHolder(
                                                            this,
                                                            binding.bannerView as BannerAdView,
                                                            binding.contentFrame as ConstraintLayout
                                                        ).also { it.updateAdSize() }
                                                        adController = InterstitialAdManager(this).also { it.listener = this }
                                                    }

                                                    // Both methods use the assigned binding; the return
                                                    // skips the throw.
                                                    initUI()
                                                    initListeners()
                                                    return
                                                }
                                                // Reached only when textViewWeightVolume was not
                                                // found, because the innermost if falls through to
                                                // this line.
                                                missingId = R.id.textViewWeightVolume
                                            } else {
                                                missingId = R.id.spinnerWeightVolume
                                            }
                                        } else {
                                            missingId = R.id.radioGroupWeightVolume
                                        }
                                    } else {
                                        missingId = R.id.radioButtonSilverWeightVolume
                                    }
                                } else {
                                    missingId = R.id.radioButtonGoldWeightVolume
                                }
                            } else {
                                missingId = R.id.includeWeightVolume
                            }
                        } else {
                            missingId = R.id.editTextVolumeWeightVolume
                        }
                    } else {
                        missingId = R.id.editTextDensityWeightVolume
                    }
                }
            }
        }
        // Every failed lookup ends here, with missingId naming the first view that was not found.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Both adapters load string-array resources with the same item and dropdown layouts; only the
     * gold adapter goes into the spinner at creation.
     */
    private fun initSpinners() {
        mAdapterGold = ArrayAdapter.createFromResource(
            this, R.array.ProbaGold, R.layout.spinner_layout
        ).apply { setDropDownViewResource(R.layout.spinner_dropdown_layout) }

        silverAdapter = ArrayAdapter.createFromResource(
            this, R.array.ProbaSilver, R.layout.spinner_layout
        ).apply { setDropDownViewResource(R.layout.spinner_dropdown_layout) }

        (binding.events as Spinner).adapter = mAdapterGold
    }

    /**
     * The title is written into the title view of the included toolbar.
     */
    private fun initUI() {
        // Настройка заголовка через settingsBinding
        (binding.settingsBinding.titleView as TextView).setText(getString(R.string.weight_volume_title))
    }

    /**
     * The radio group gets RadioCheckListener with the binding and 10, while the other screens
     * pass 8 and 9.
     */
    private fun initListeners() {
        (binding.settingsBinding.backButton as AppCompatImageButton)
            .setOnClickListener(WeightVolumeClickListener(this, 0))
        binding.modeGroup.setOnCheckedChangeListener(RadioCheckListener(this, binding, 10))

        // Слушатель выбора в спиннере
        (binding.events as Spinner).onItemSelectedListener = SpinnerSelectionListener(this, 1)

        // In this file tag 1 goes to confirmButton and tag 2 to cancelButton, and tag 0 is used
        // for the back button.
        binding.confirmButton.setOnClickListener(WeightVolumeClickListener(this, 1))
        binding.cancelButton.setOnClickListener(WeightVolumeClickListener(this, 2))
    }

    /**
     * super runs first; each safe call skips a controller that was never created.
     */
    public override fun onDestroy() {
        super.onDestroy()
        bannerController?.bannerAdView?.destroy()
        adController?.clearAd()
    }

    /**
     * Called through AdLoadListener; c_2.p(this) is checked again so an ad loads but is shown only
     * while the check passes.
     */
    override fun onAdLoaded() {
        if (com.bumptech.glide.c_2.p(this)) {
            adController?.showAd(this)
        }
    }
}
