/*
 * Sets up a screen with one text input, a result label and two buttons. Clicks on those buttons,
 * like the toolbar back button, go to SferaClickListener with distinct indexes. onCreate verifies
 * each required view, stores the views in the fields of a w1_2 instance and then sets the content
 * view. Ads are created only when c_2.p(this) is true, with this activity registered as the
 * interstitial's load listener; onDestroy releases whichever ad objects exist.
 */
package ru.renvivia.jewelercalculator.calculations

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.w1_2
import androidx.constraintlayout.widget.ConstraintLayout
import ads.init.ActivityPreloader
import ads.AdLoadListener
import ads.BannerAdHolder
import ads.InterstitialAdManager
import com.bumptech.glide.c_2
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.MobileAds
import display.OrientationUtils
import java.util.Locale
import app.listeners.SferaClickListener
import app.flow2.LocaleContext
import ru.renvivia.jewelercalculator.R
import helpers.AdState
import layouts.ToolbarBinding
import views.ViewFinder

class SferaActivity : AppCompatActivity(), AdLoadListener {

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }

    lateinit var binding: w1_2

    var bannerController: BannerAdHolder? = null
    var interstitialController: InterstitialAdManager? = null
    val helper = AdState()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_sfera, null, false)
        // An absent view makes the elvis branch throw a NullPointerException carrying the resource
        // name. A view of the wrong type throws ClassCastException instead.
        val bannerView = ViewFinder.findChildViewById(view, R.id.bannerViewSfera) as BannerAdView?
            ?: throw missingView(view, R.id.bannerViewSfera)
        val button = ViewFinder.findChildViewById(view, R.id.firstButtonSfera) as AppCompatButton?
            ?: throw missingView(view, R.id.firstButtonSfera)
        val button1 = ViewFinder.findChildViewById(view, R.id.secondButtonSfera) as AppCompatButton?
            ?: throw missingView(view, R.id.secondButtonSfera)
        // The root must be a ConstraintLayout. It is stored in f and later handed to
        // BannerAdHolder as the banner's container.
        val layout = view as ConstraintLayout
        val editText = ViewFinder.findChildViewById(view, R.id.editTextSfera) as EditText?
            ?: throw missingView(view, R.id.editTextSfera)
        val toolbarView = ViewFinder.findChildViewById(view, R.id.includeSfera)
            ?: throw missingView(view, R.id.includeSfera)
        val toolbarBinding = ToolbarBinding.bind(toolbarView)
        val textView = ViewFinder.findChildViewById(view, R.id.textViewSfera) as TextView?
            ?: throw missingView(view, R.id.textViewSfera)
        // The later setup reads these fields back through casts, so each one is assigned before
        // the ad and listener code runs.
        val sferaBinding = w1_2()
        sferaBinding.c = bannerView
        sferaBinding.d = button
        // firstButtonSfera goes into d and secondButtonSfera into e. Below, e receives
        // SferaClickListener index 1 and d receives index 2.
        sferaBinding.e = button1
        sferaBinding.f = layout
        sferaBinding.g = editText
        sferaBinding.h = toolbarBinding
        sferaBinding.b = textView
        binding = sferaBinding
        setContentView(layout)
        requestedOrientation = OrientationUtils.screenOrientation(resources.configuration.orientation)

        // Инициализируем рекламу
        MobileAds.initialize(this, ActivityPreloader(6))
        if (c_2.p(this)) {
            bannerController = BannerAdHolder(
                this,
                binding.c as BannerAdView,
                binding.f as ConstraintLayout
            )
            bannerController?.updateAdSize()
            // The listener is attached as soon as the manager exists, so a finished load calls
            // onAdLoaded. The banner holder is sized once it has the view and its container.
            interstitialController = InterstitialAdManager(this)
            interstitialController?.listener = this
        }

        ((binding.h as ToolbarBinding).titleView as TextView).text = getString(R.string.circle)
        ((binding.h as ToolbarBinding).backButton as AppCompatImageButton).setOnClickListener(
            SferaClickListener(this, DEFAULT_INDEX)
        )
        (binding.e as AppCompatButton).setOnClickListener(SferaClickListener(this, 1))
        (binding.d as AppCompatButton).setOnClickListener(SferaClickListener(this, 2))
    }

    override fun attachBaseContext(newBase: Context?) {
        // attachBaseContext runs before onCreate, so the toolbar title and other strings resolve
        // through the context LocaleContext.wrap builds for the default language.
        val selectedLanguage = Locale.getDefault().language
        val context = ContextWrapper(newBase)
        super.attachBaseContext(LocaleContext.wrap(context, selectedLanguage))
    }

    override fun onDestroy() {
        super.onDestroy()
        bannerController?.bannerAdView?.destroy()
        interstitialController?.clearAd()
    }

    override fun onAdLoaded() {
        // Showing is gated again at load time, not only at creation.
        if (c_2.p(this))
            interstitialController?.showAd(this)
    }

}

// Error for a required view that is absent from the inflated layout
private fun missingView(root: View, id: Int): NullPointerException =
    NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
