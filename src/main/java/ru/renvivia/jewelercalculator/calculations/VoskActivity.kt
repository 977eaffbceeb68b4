/*
 * Builds a wax calculator screen from activity_vosk, with a plus/minus counter and a spinner
 * backed by gold and silver adapters. onCreate looks up the required views in a fixed order,
 * descending into the included counter layout for its three children. It stores every view in a
 * ReportBuilder or throws with the resource name of the first view not found. On success it shows
 * the layout, initializes the Mobile Ads SDK, and creates ad controllers only when c_2.p(this) is
 * true. It then fills the spinner and sets the title and listeners, in that order. adjustCount
 * keeps count within 0..100 and mirrors it into the counter text, clearResults empties the three
 * result views, and onDestroy releases the ad objects.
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
import app.ui.binding.ReportBuilder
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.MobileAds
import display.OrientationUtils
import helpers.AdState
import layouts.ToolbarBinding
import app.listeners.RadioCheckListener
import app.listeners.VoskClickListener
import app.flow2.LocaleContext
import views.ViewFinder
import widgets.CounterBinding
import java.util.Locale
import ru.renvivia.jewelercalculator.R

class VoskActivity : AppCompatActivity(), AdLoadListener {

    /**
     * Stays null unless c_2.p(this) was true in onCreate; onDestroy and any other access must go
     * through a safe call.
     */
    @JvmField
    var bannerController: BannerAdHolder? = null
    /**
     * Its listener is this activity, so a completed interstitial load comes back in onAdLoaded.
     */
    @JvmField
    var adController: InterstitialAdManager? = null
    @JvmField
    val adState = AdState()
    @JvmField
    var selectedIndex = 0
    /**
     * Holds the counter value shown in counterValueText; adjustCount keeps it within 0..100, and
     * it starts at 0.
     */
    @JvmField
    var count = 0

    /**
     * Both adapters are built in initSpinners. Only the gold one is attached to the spinner at
     * creation, and reading either one before initSpinners runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mAdapterGold: ArrayAdapter<CharSequence>
    lateinit var silverAdapter: ArrayAdapter<CharSequence>

    /**
     * Holds every view found in onCreate, under the property names ReportBuilder declares. Later
     * methods read views back by those names and cast them to their concrete types.
     */
    lateinit var binding: ReportBuilder

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Both wraps happen before super, so the context the activity keeps carries the current
     * default language.
     */
    public override fun attachBaseContext(newBase: Context) {
        val localeToSwitchTo = Locale.getDefault().language
        val localeUpdatedContext = LocaleContext.wrap(ContextWrapper(newBase), localeToSwitchTo)
        super.attachBaseContext(localeUpdatedContext)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The root is inflated without a parent and is attached later by setContentView.
        val view = layoutInflater.inflate(R.layout.activity_vosk, null, false)
        // Ищем обязательные view; id первой отсутствующей попадает в исключение
        var missingId = R.id.bannerViewVosk
        // missingId tracks the view about to be looked up, or the one just found missing. Every
        // failing branch that leaves the lookup block through return@lookup ends at the single
        // throw at the bottom.
        val bannerView = ViewFinder.findChildViewById(view, R.id.bannerViewVosk) as BannerAdView?
        run lookup@{
            if (bannerView != null) {
                missingId = R.id.buttonClearVosk
                val firstButton = ViewFinder.findChildViewById(view, R.id.buttonClearVosk) as AppCompatButton?
                if (firstButton != null) {
                    missingId = R.id.buttonCalculateVosk
                    val secondButton = ViewFinder.findChildViewById(view, R.id.buttonCalculateVosk) as AppCompatButton?
                    if (secondButton != null) {
                        // The layout's root must be a ConstraintLayout or this cast throws; it is
                        // stored as appVersion and later handed to the banner holder.
                        val layout = view as ConstraintLayout
                        val input = ViewFinder.findChildViewById(view, R.id.editTextWeightVosk) as EditText?
                        if (input != null) {
                            // The counter is an included layout, so its buttons and text are
                            // looked up inside counterView rather than the root.
                            val counterView = ViewFinder.findChildViewById(view, R.id.includeCounterVosk)
                            if (counterView != null) {
                                // The counter's children use their own missingCounterId. A missing
                                // child falls past the nested ifs to the inner throw, which takes
                                // the resource name from counterView's resources. Example: if
                                // counterPlusButton is absent, missingCounterId is still
                                // counterPlusButton when that throw runs.
                                var missingCounterId = R.id.counterMinusButton
                                val counterFirstButton =
                                    ViewFinder.findChildViewById(counterView, R.id.counterMinusButton) as AppCompatImageButton?
                                if (counterFirstButton != null) {
                                    missingCounterId = R.id.counterPlusButton
                                    val counterSecondButton =
                                        ViewFinder.findChildViewById(counterView, R.id.counterPlusButton) as AppCompatImageButton?
                                    if (counterSecondButton != null) {
                                        missingCounterId = R.id.counterValueText
                                        val counterValueView =
                                            ViewFinder.findChildViewById(counterView, R.id.counterValueText) as TextView?
                                        if (counterValueView != null) {
                                            // The third argument, 3, is passed unchanged to
                                            // CounterBinding; the minus and plus buttons become
                                            // its firstButton and secondButton.
                                            val counter = CounterBinding(counterFirstButton, counterSecondButton, counterValueView, 3)
                                            val toolbarView = ViewFinder.findChildViewById(view, R.id.includeToolbarVosk)
                                            if (toolbarView != null) {
                                                val toolbar = ToolbarBinding.bind(toolbarView)
                                                // The gold and silver radio buttons are only checked
                                                // for presence and are not stored; only their group
                                                // is kept.
                                                if ((ViewFinder.findChildViewById(view, R.id.radioGoldVosk) as RadioButton?) != null) {
                                                    if ((ViewFinder.findChildViewById(view, R.id.radioSilverVosk) as RadioButton?) != null) {
                                                        val radioGroup = ViewFinder.findChildViewById(view, R.id.radioGroupVosk) as RadioGroup?
                                                        if (radioGroup != null) {
                                                            val spinner = ViewFinder.findChildViewById(view, R.id.kratnostSpinner) as Spinner?
                                                            if (spinner != null) {
                                                                // textProbaLabel is required to exist but is not
                                                                // kept in the binding.
                                                                if ((ViewFinder.findChildViewById(view, R.id.textProbaLabel) as TextView?) != null) {
                                                                    val firstResultView =
                                                                        ViewFinder.findChildViewById(view, R.id.resultTextVosk) as TextView?
                                                                    if (firstResultView != null) {
                                                                        val secondResultView =
                                                                            ViewFinder.findChildViewById(view, R.id.weightResultTextVosk) as TextView?
                                                                        if (secondResultView != null) {
                                                                            val thirdResultView =
                                                                                ViewFinder.findChildViewById(view, R.id.detailsTextVosk) as TextView?
                                                                            if (thirdResultView != null) {
                                                                                // The constructor argument 0 is passed unchanged.
                                                                                // The found views are then assigned one by one to
                                                                                // the ReportBuilder properties, and each later read
                                                                                // casts them back: for example, installationUuid to
                                                                                // BannerAdView and events to Spinner.
                                                                                binding = ReportBuilder(0).apply {
                                                                                    installationUuid = bannerView
                                                                                    sdkVersion = firstButton
                                                                                    gmpAppId = secondButton
                                                                                    appVersion = layout
                                                                                    inputView = input
                                                                                    packageName = counter
                                                                                    displayVersion = toolbar
                                                                                    session = radioGroup
                                                                                    events = spinner
                                                                                    generatorType = firstResultView
                                                                                    appName = secondResultView
                                                                                    buildVersion = thirdResultView
                                                                                }
                                                                                // The layout must be shown before the banner holder
                                                                                // is built from the views stored in the binding.
                                                                                setContentView(layout)
                                                                                requestedOrientation = OrientationUtils.screenOrientation(
                                                                                    resources.configuration.orientation
                                                                                )

                                                                                // The SDK is started with an empty completion
                                                                                // callback; nothing here waits for it.
                                                                                MobileAds.initialize(this) { }

                                                                                // Ad objects are created only when this check
                                                                                // passes. The banner view and root are read back
                                                                                // from installationUuid and appVersion.
                                                                                if (com.bumptech.glide.c_2.p(this)) {
                                                                                    bannerController = BannerAdHolder(
                                                                                        this,
                                                                                        binding.installationUuid as BannerAdView,
                                                                                        binding.appVersion as ConstraintLayout
                                                                                    ).also { it.updateAdSize() }
                                                                                    adController = InterstitialAdManager(this).also { it.listener = this }
                                                                                }

                                                                                // initSpinners runs first so that mAdapterGold and
                                                                                // silverAdapter are assigned before any listener
                                                                                // that could reach them is attached.
                                                                                initSpinners()
                                                                                initUI()
                                                                                initListeners()
                                                                                return
                                                                            }
                                                                            missingId = R.id.detailsTextVosk
                                                                            // Each return@lookup leaves the run block and falls
                                                                            // through to the outer throw, which uses the
                                                                            // missingId set just before it.
                                                                            return@lookup
                                                                        }
                                                                        missingId = R.id.weightResultTextVosk
                                                                        return@lookup
                                                                    }
                                                                    missingId = R.id.resultTextVosk
                                                                    return@lookup
                                                                }
                                                                missingId = R.id.textProbaLabel
                                                                return@lookup
                                                            }
                                                            missingId = R.id.kratnostSpinner
                                                            return@lookup
                                                        }
                                                        missingId = R.id.radioGroupVosk
                                                        return@lookup
                                                    }
                                                    missingId = R.id.radioSilverVosk
                                                    return@lookup
                                                }
                                                missingId = R.id.radioGoldVosk
                                                return@lookup
                                            }
                                            missingId = R.id.includeToolbarVosk
                                            return@lookup
                                        }
                                    }
                                }
                                // Reached only when counterView was found but one of its three
                                // children was not.
                                throw NullPointerException(
                                    "Missing required view with ID: " + counterView.resources.getResourceName(missingCounterId)
                                )
                            }
                            // Set when includeCounterVosk itself is absent; control then falls
                            // through to the outer throw.
                            missingId = R.id.includeCounterVosk
                        } else {
                            missingId = R.id.editTextWeightVosk
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Both adapters read their items from string-array resources and use the same item and
     * dropdown layouts.
     */
    private fun initSpinners() {
        // Адаптер для золота
        mAdapterGold = ArrayAdapter.createFromResource(
            this,
            R.array.ProbaGold,
            R.layout.spinner_layout
        ).apply {
            // The dropdown layout differs from the layout of the closed spinner item, so the open
            // list and the selected row can be styled separately.
            setDropDownViewResource(R.layout.spinner_dropdown_layout)
        }

        silverAdapter = ArrayAdapter.createFromResource(
            this,
            R.array.ProbaSilver,
            R.layout.spinner_layout
        ).apply {
            setDropDownViewResource(R.layout.spinner_dropdown_layout)
        }

        (binding.events as Spinner).adapter = mAdapterGold
    }

    /**
     * displayVersion holds the ToolbarBinding built in onCreate, so the title is set inside the
     * included toolbar.
     */
    private fun initUI() {
        // Настройка заголовка
        ((binding.displayVersion as ToolbarBinding).titleView as TextView).setText(getString(R.string.vosk_title))
    }

    /**
     * VoskClickListener tags 0 to 4 map to the back button, counter minus, counter plus, gmpAppId
     * and sdkVersion. The radio group gets RadioCheckListener with the binding and 9, while the
     * other screens pass 8 and 10.
     */
    private fun initListeners() {
        ((binding.displayVersion as ToolbarBinding).backButton as AppCompatImageButton)
            .setOnClickListener(VoskClickListener(this, 0))

        (binding.session as RadioGroup).setOnCheckedChangeListener(RadioCheckListener(this, binding, 9))

        // Кнопки счетчика
        val counter = binding.packageName as CounterBinding
        (counter.firstButton as AppCompatImageButton).setOnClickListener(VoskClickListener(this, 1))
        (counter.secondButton as AppCompatImageButton).setOnClickListener(VoskClickListener(this, 2))

        (binding.gmpAppId as AppCompatButton).setOnClickListener(VoskClickListener(this, 3))
        (binding.sdkVersion as AppCompatButton).setOnClickListener(VoskClickListener(this, 4))
    }

    // 0 уменьшает счетчик (не ниже 0), 1 увеличивает (не выше 100)
    fun adjustCount(i: Int) {
        // A tag other than 0 or 1 leaves count unchanged but still rewrites the text. Example:
        // count 5 with tag 1 becomes 6 and shows "6". Count 100 with tag 1 stays at 100, and count
        // 0 with tag 0 stays at 0.
        when (i) {
            0 -> count = if (count <= 0) 0 else count - 1
            1 -> count = if (count >= 100) 100 else count + 1
        }
        ((binding.packageName as CounterBinding).valueView as TextView).text = count.toString()
    }

    // Очищает поля результатов
    fun clearResults() {
        (binding.generatorType as TextView).text = ""
        (binding.appName as TextView).text = ""
        (binding.buildVersion as TextView).text = ""
    }

    /**
     * super runs first; each release is skipped when its controller was never created.
     */
    public override fun onDestroy() {
        super.onDestroy()
        bannerController?.bannerAdView?.destroy()
        adController?.clearAd()
    }

    /**
     * Invoked through AdLoadListener; the ad is shown only if c_2.p(this) still returns true when
     * loading finishes.
     */
    override fun onAdLoaded() {
        if (com.bumptech.glide.c_2.p(this)) {
            adController?.showAd(this)
        }
    }
}
