/*
 * Builds a tube calculator screen from activity_trubka. onCreate inflates the layout and looks up
 * each required child view in a fixed order. It either packs them into a ConfirmBinding or throws
 * with the id of the first view it could not find. Once the content view is set, the Mobile Ads
 * SDK is initialized, and a banner holder and an interstitial manager are created only when
 * c_2.p(this) returns true; the manager reports back through onAdLoaded. The title and listeners
 * are then wired, with each TrubkaClickListener told apart by an integer tag, and onDestroy
 * releases whichever ad objects exist.
 */
package ru.renvivia.jewelercalculator.calculations

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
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
import layouts.ToolbarBinding
import app.listeners.RadioCheckListener
import app.listeners.TrubkaClickListener
import app.flow2.LocaleContext
import views.ViewFinder
import java.util.Locale
import ru.renvivia.jewelercalculator.R

class TrubkaActivity : AppCompatActivity(), AdLoadListener {

    /**
     * Stays null unless c_2.p(this) was true in onCreate, which is why onDestroy reaches it
     * through a safe call.
     */
    @JvmField
    var bannerController: BannerAdHolder? = null
    /**
     * Created only alongside the banner holder; its listener is set to this activity, so a
     * finished load arrives in onAdLoaded.
     */
    @JvmField
    var adController: InterstitialAdManager? = null
    @JvmField
    val adState = AdState()
    @JvmField
    var hasWon = 0
    /**
     * Assigned only on the success path of onCreate; initUI and initListeners run after that
     * assignment, and any read before it throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ConfirmBinding

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * The incoming base is wrapped first with ContextWrapper and then with LocaleContext for the
     * current default language. Only this wrapped context reaches super, so the activity's
     * resources are resolved through it.
     */
    public override fun attachBaseContext(newBase: Context) {
        val localeToSwitchTo = Locale.getDefault().language
        val localeUpdatedContext = LocaleContext.wrap(ContextWrapper(newBase), localeToSwitchTo)
        super.attachBaseContext(localeUpdatedContext)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Passing a null parent and attachToRoot false returns the root unattached; it is attached
        // later by setContentView.
        val view = layoutInflater.inflate(R.layout.activity_trubka, null, false)
        // Ищем обязательные view; id первой отсутствующей попадает в исключение
        var missingId = R.id.bannerViewTrubka
        // missingId is set before the lookups of the banner and the two buttons. For every later
        // view it is set only on the branch where that lookup came back null, so the message names
        // the first absent view. Example: if the banner and both buttons exist but
        // editTextDiameterTrubka does not, missingId moves from buttonCalculateTrubka to
        // editTextDiameterTrubka in the matching else branch.
        val bannerView = ViewFinder.findChildViewById(view, R.id.bannerViewTrubka) as BannerAdView?
        if (bannerView != null) {
            missingId = R.id.buttonClearTrubka
            val firstButton = ViewFinder.findChildViewById(view, R.id.buttonClearTrubka) as AppCompatButton?
            if (firstButton != null) {
                missingId = R.id.buttonCalculateTrubka
                val secondButton = ViewFinder.findChildViewById(view, R.id.buttonCalculateTrubka) as AppCompatButton?
                if (secondButton != null) {
                    // The root of activity_trubka must be a ConstraintLayout or this cast throws.
                    // The same object is passed to ConfirmBinding in two positions and is read
                    // back later as contentFrame.
                    val layout = view as ConstraintLayout
                    val firstInput = ViewFinder.findChildViewById(view, R.id.editTextDiameterTrubka) as EditText?
                    if (firstInput != null) {
                        val secondInput = ViewFinder.findChildViewById(view, R.id.editTextTolshinaZagTrubka) as EditText?
                        if (secondInput != null) {
                            val imageView = ViewFinder.findChildViewById(view, R.id.imageViewTrubka) as ImageView?
                            if (imageView != null) {
                                val toolbarView = ViewFinder.findChildViewById(view, R.id.includeTrubka)
                                if (toolbarView != null) {
                                    val toolbar = ToolbarBinding.bind(toolbarView)
                                    // The three radio buttons are only checked for presence and
                                    // are not stored; the binding keeps the group that holds them.
                                    if ((ViewFinder.findChildViewById(view, R.id.radioButtonType1Trubka) as RadioButton?) != null) {
                                        if ((ViewFinder.findChildViewById(view, R.id.radioButtonType2Trubka) as RadioButton?) != null) {
                                            if ((ViewFinder.findChildViewById(view, R.id.radioButtonType3Trubka) as RadioButton?) != null) {
                                                val radioGroup = ViewFinder.findChildViewById(view, R.id.radioGroupTrubka) as RadioGroup?
                                                if (radioGroup != null) {
                                                    val textView = ViewFinder.findChildViewById(view, R.id.textViewTrubka) as TextView?
                                                    if (textView != null) {
                                                        binding = ConfirmBinding(
                                                            layout, bannerView, firstButton, secondButton, layout,
                                                            firstInput, secondInput, imageView, toolbar, radioGroup, textView
                                                        )
                                                        // The view is shown before the ad objects are built,
                                                        // so the banner holder receives views that are
                                                        // already in the window hierarchy.
                                                        setContentView(layout)
                                                        requestedOrientation = OrientationUtils.screenOrientation(
                                                            resources.configuration.orientation
                                                        )

                                                        // The completion callback is empty, so the code
                                                        // below does not wait for the SDK to finish
                                                        // initializing.
                                                        MobileAds.initialize(this) { }

                                                        if (com.bumptech.glide.c_2.p(this)) {
                                                            // The banner view and root are read back from the
                                                            // binding; updateAdSize runs right after
                                                            // construction.
                                                            bannerController = BannerAdHolder(
                                                                this,
                                                                binding.bannerView as BannerAdView,
                                                                binding.contentFrame as ConstraintLayout
                                                            ).also { it.updateAdSize() }
                                                            adController = InterstitialAdManager(this).also { it.listener = this }
                                                        }

                                                        // The title and listeners need the assigned binding,
                                                        // and the return skips the throw at the end.
                                                        initUI()
                                                        initListeners()
                                                        return
                                                    }
                                                    // Reached only when textViewTrubka was not found,
                                                    // because the innermost if falls through to this
                                                    // line.
                                                    missingId = R.id.textViewTrubka
                                                } else {
                                                    missingId = R.id.radioGroupTrubka
                                                }
                                            } else {
                                                missingId = R.id.radioButtonType3Trubka
                                            }
                                        } else {
                                            missingId = R.id.radioButtonType2Trubka
                                        }
                                    } else {
                                        missingId = R.id.radioButtonType1Trubka
                                    }
                                } else {
                                    missingId = R.id.includeTrubka
                                }
                            } else {
                                missingId = R.id.imageViewTrubka
                            }
                        } else {
                            missingId = R.id.editTextTolshinaZagTrubka
                        }
                    } else {
                        missingId = R.id.editTextDiameterTrubka
                    }
                }
            }
        }
        // The message holds the full resource name of missingId, as returned by getResourceName.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    private fun initUI() {
        // Настройка заголовка через settingsBinding (ToolbarBinding)
        (binding.settingsBinding.titleView as TextView).setText(getString(R.string.trubka_title))
    }

    /**
     * Tags 0 to 3 tell the TrubkaClickListener instances apart: back button, image, cancelButton
     * and confirmButton.
     */
    private fun initListeners() {
        (binding.settingsBinding.backButton as AppCompatImageButton).setOnClickListener(TrubkaClickListener(this, 0))

        // The binding itself is passed along with the constant 8; the other two screens pass 9 and
        // 10 to the same listener class.
        binding.modeGroup.setOnCheckedChangeListener(RadioCheckListener(this, binding, 8))

        (binding.extraRow as ImageView).setOnClickListener(TrubkaClickListener(this, 1))

        binding.cancelButton.setOnClickListener(TrubkaClickListener(this, 2))

        binding.confirmButton.setOnClickListener(TrubkaClickListener(this, 3))
    }

    /**
     * super runs first; each safe call skips its release when the matching controller was never
     * created.
     */
    public override fun onDestroy() {
        super.onDestroy()
        bannerController?.bannerAdView?.destroy()
        adController?.clearAd()
    }

    /**
     * Called through AdLoadListener once the interstitial manager reports a load. c_2.p(this) is
     * checked again at this point, so a loaded ad is shown only while that check still passes.
     */
    override fun onAdLoaded() {
        if (com.bumptech.glide.c_2.p(this)) {
            adController?.showAd(this)
        }
    }
}
